package mobileads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import ads.InitCompleteListener;
import adsconfig.AdRequestSettings;
import com.google.android.gms.internal.ads.el;

/**
 * Stand-in for the Mobile Ads SDK's settings manager (the state behind MobileAds.initialize).
 * There is no ad service: the client finishes initialising at once, with no adapters.
 */
public final class AdsSettingsManager {
    private static AdsSettingsManager instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<InitCompleteListener> initListeners = new ArrayList<>();
    public final AdRequestSettings requestSettings = new AdRequestSettings();
    public Client settingsClient;

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) instance = new AdsSettingsManager();
        return instance;
    }

    /** Adapter name to status; no adapters here. */
    public Map<String, String> getInitializationStatus() {
        return Collections.emptyMap();
    }

    public void ensureClient(Context context) throws RemoteException {
        if (settingsClient == null) settingsClient = new Client();
    }

    public void initialize(Context context) {
        settingsClient.initialize();
    }

    /** The settings service the SDK talks to. */
    public static final class Client {
        public InitializationListenerStub initListener;
        public el adapterCreator;
        public AdRequestSettingsParcel requestSettings;

        public void setInitializationListener(InitializationListenerStub listener) {
            initListener = listener;
        }

        public void setAdapterCreator(el creator) {
            adapterCreator = creator;
        }

        public void setRequestSettings(AdRequestSettingsParcel parcel) throws RemoteException {
            requestSettings = parcel;
        }

        public void initialize() {
            // Calls the listener at once on the calling thread, where the SDK reports completion
            // later, once its service answers.
            if (initListener != null) initListener.onInitialized();
        }
    }
}
