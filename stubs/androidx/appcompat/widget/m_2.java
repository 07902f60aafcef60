package androidx.appcompat.widget;

/** Stand-in for appcompat's action menu presenter: l() opens the overflow menu if it is closed. */
public class m_2 {
    public boolean overflowShown;

    public boolean l() {
        if (overflowShown) {
            return false;
        }
        overflowShown = true;
        return true;
    }
}
