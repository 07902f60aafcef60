package androidx.appcompat.widget;

/** Stand-in for appcompat's action menu presenter: showOverflowMenu() opens the overflow menu if it is closed. */
public class ActionMenuPresenter {
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        if (overflowShown) {
            return false;
        }
        overflowShown = true;
        return true;
    }
}
