package viewsupport;

/** Listener of a ViewAnimation; override the events wanted. */
public abstract class AnimationListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }
}
