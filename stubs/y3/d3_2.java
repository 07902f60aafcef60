package y3;

/**
 * Stand-in for the Mobile Ads SDK's ad size parcel; b() is the app-open size.
 */
public final class d3_2 {
    public static d3_2 b() {
        return new d3_2();
    }
}
