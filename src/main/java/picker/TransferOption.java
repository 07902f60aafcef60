package picker;

/** One tile of the transition list. */
public class TransferOption {
    public final TransferType type;

    public TransferOption(TransferType type) {
        this.type = type;
    }
}
