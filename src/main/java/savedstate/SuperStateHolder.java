/*
 * Base for saved view state that keeps the parent view's state alongside its own. It restores that
 * state from a parcel with a given class loader.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that carries the state of the superclass view. */
public abstract class SuperStateHolder implements Parcelable {
    public final Parcelable superState;

    protected SuperStateHolder(Parcelable superState) {
        this.superState = superState;
    }

    protected SuperStateHolder(Parcel parcel, ClassLoader classLoader) {
        this.superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
