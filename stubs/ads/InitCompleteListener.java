package ads;

import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK's initialisation-complete listener the app hands in; with no ad
 * service nothing is done on completion.
 */
public final class InitCompleteListener {
    public void onInitializationComplete(Map<String, String> adapterStatus) {
    }
}
