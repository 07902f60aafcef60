package controller;

/** Owns the listener that pending updates are delivered to. */
public final class UpdateController {
    public final Listener listener;

    public UpdateController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUpdate(Object first, Object second);
    }
}
