package y3;

/**
 * Stand-in for the Mobile Ads SDK's app-open orientation parcel.
 */
public final class g3_2 {
    public final int orientation;

    public g3_2(int orientation) {
        this.orientation = orientation;
    }
}
