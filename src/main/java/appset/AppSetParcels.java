package appset;

/** The parcel layout of app-set-id calls; marker is its version. */
public final class AppSetParcels {
    public static int marker;

    private AppSetParcels() {
    }
}
