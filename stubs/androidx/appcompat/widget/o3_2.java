/*
 * Creates app.layout.SavedState objects and arrays from parcels for kind 2; any other kind throws.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.layout.SavedState;

/** Stand-in for the library's shared SavedState creator; kind 2 makes app.layout.SavedState. */
public final class o3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public o3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (kind == 2) {
            return new SavedState(parcel, classLoader);
        }
        throw new IllegalStateException("no saved state of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 2) {
            return new SavedState[size];
        }
        throw new IllegalStateException("no saved state of kind " + kind);
    }
}
