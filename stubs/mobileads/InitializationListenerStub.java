package mobileads;

import java.util.ArrayList;
import java.util.Map;

import ads.InitCompleteListener;

/**
 * Stand-in for the SDK's initialisation listener: marks the settings manager initialised and
 * tells the queued listeners.
 */
public final class InitializationListenerStub {
    public final AdsSettingsManager manager;

    public InitializationListenerStub(AdsSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        ArrayList<InitCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            listeners = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        // Listeners get an empty map here, where the SDK reports a status for each mediation
        // adapter.
        Map<String, String> status = manager.getInitializationStatus();
        for (InitCompleteListener listener : listeners) listener.onInitializationComplete(status);
    }
}
