package ads;

import java.util.Map;

/**
 * Stand-in for the app's listener given to the Mobile Ads initialisation; it needs nothing done.
 */
public final class InitCompleteListener {
    public void onInitializationComplete(Map<String, String> adapterStatus) {
    }
}
