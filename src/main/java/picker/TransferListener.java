package picker;

/** Owner of a MovieTransferView; a transition is applied only while one is set. */
public interface TransferListener {
}
