/*
 * Carries one string body through a binder parcel. writeToParcel writes only that string and
 * CREATOR reads it back, so both sides must keep the single-string layout. describeContents
 * reports no file descriptors.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the request service in a parcel. */
public final class ParcelRequest implements Parcelable {
    public final String body;

    public ParcelRequest(String body) {
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelRequest> CREATOR = new Creator<ParcelRequest>() {
        @Override
        public ParcelRequest createFromParcel(Parcel in) {
            return new ParcelRequest(in.readString());
        }

        @Override
        public ParcelRequest[] newArray(int size) {
            return new ParcelRequest[size];
        }
    };
}
