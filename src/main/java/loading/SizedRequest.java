package loading;

/** A request waiting for the size of its target view. */
public interface SizedRequest {
    void onSizeReady(int width, int height);
}
