package com.bumptech.glide;

import android.view.View;

/**
 * Stand-in for the view-binding helper of the image library: finds a child view by id.
 */
public final class f_2 {
    private f_2() {
    }

    public static View e(View root, int id) {
        return root.findViewById(id);
    }

    /** Opens a header-framed object in a parcel (the id, then a size filled in by T); returns where its body starts. */
    public static int H(android.os.Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the object H opened: writes its body size before the body. */
    public static void T(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
