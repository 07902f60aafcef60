/*
 * Parcels a state per child id along with a super state. After the super state, the parcel holds a
 * count, an int array of that many keys and a Parcelable array of that many values. The reading
 * constructor therefore has to consume them in exactly the order writeToParcel writes them.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.o3_2;

import savedstate.SuperStateHolder;

public final class SavedState extends SuperStateHolder {
    public static final Parcelable.Creator<SavedState> CREATOR = new o3_2(2);
    public SparseArray childrenStates;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        // A null childrenStates is written with count 0 and comes back as an empty SparseArray,
        // not null.
        this.childrenStates = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.childrenStates.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        SparseArray sparseArray = this.childrenStates;
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            iArr[index] = this.childrenStates.keyAt(index);
            // Each stored value must be a Parcelable, or this cast fails.
            parcelableArr[index] = (Parcelable) this.childrenStates.valueAt(index);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}
