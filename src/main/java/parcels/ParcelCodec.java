package parcels;

/** The parcel layout of requests: a 0/1 presence marker, then the request. marker is its version. */
public final class ParcelCodec {
    public static int marker;

    private ParcelCodec() {
    }
}
