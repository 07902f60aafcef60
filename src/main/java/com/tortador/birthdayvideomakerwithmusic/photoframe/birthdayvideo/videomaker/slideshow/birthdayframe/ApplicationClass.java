/*
 * Holds process-wide state and starts the mobile ads SDK when the process is created. onCreate
 * sets the static instance fields and starts SDK initialization once, then registers for both
 * activity and process lifecycle callbacks. onActivityStarted records the activity in front.
 * onStart fires when the process lifecycle reaches STARTED and passes that activity to
 * AppOpenManager to show an app-open ad. adManager is shared static state that is read in both
 * callbacks and created in onCreate.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe;

import common.AdsLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.ur;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityLauncher;

import callback.IndexedCallback;

import ads.InitCompleteListener;
import ads.AppOpenManager;

import adsconfig.AdRequestSettings;

import mobileads.InitializationTask;
import mobileads.InitializationListenerStub;
import mobileads.AdsSettingsManager;
import mobileads.ClientRegistry;
import mobileads.AdRequestSettingsParcel;

public class ApplicationClass extends Application  implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static String appTag = "";
    /**
     * The constructor sets instance, and onCreate sets all three references to this same object.
     */
    public static ApplicationClass applicationInstance;
    public static ApplicationClass instance;
    public static Boolean adsReady = true;
    public static String pendingTag = "";
    public static Boolean loadingEnabled = true;
    public static String pendingMessage = "";
    public static Boolean nativeAdsEnabled = true;
    /**
     * The most recently started activity that was not started while an ad was showing. onStart
     * uses it as the host for the app-open ad.
     */
    public Activity currentActivity;

    public static ApplicationClass sharedInstance = null;
    public static AppOpenManager adManager;

    public ApplicationClass() {
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        instance = this;
        sharedInstance = this;
        applicationInstance = this;

        // Mobile Ads SDK initialization
        InitCompleteListener initListener = new InitCompleteListener();
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        boolean startInitialization = false;
        // Under the lock, the first caller marks the SDK as initializing and takes over startup.
        // Later callers only queue their listener while startup runs, or read the status once it
        // is done, so startup runs at most once.
        synchronized (settingsManager.lock) {
            if (settingsManager.isInitializing) {
                settingsManager.initListeners.add(initListener);
            } else if (!settingsManager.isInitialized) {
                settingsManager.isInitializing = true;
                settingsManager.initListeners.add(initListener);
                startInitialization = true;
            } else {
                settingsManager.getInitializationStatus();
            }
        }
        if (startInitialization) {
            synchronized (settingsManager.settingsLock) {
                try {
                    settingsManager.ensureClient(this);
                    settingsManager.settingsClient.setInitializationListener(new InitializationListenerStub(settingsManager));
                    settingsManager.settingsClient.setAdapterCreator(new el());
                    AdRequestSettings requestSettings = settingsManager.requestSettings;
                    // A value of -1 marks a tag as unset. The request settings are sent only when
                    // at least one of the two tags is set.
                    if (requestSettings.childDirectedTag != -1 || requestSettings.underAgeOfConsentTag != -1) {
                        try {
                            settingsManager.settingsClient.setRequestSettings(new AdRequestSettingsParcel(requestSettings));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException here is only logged, and the dispatch below still runs.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                pe.a(this);
                boolean startedInBackground = false;
                // When both checks pass, initialization is handed to one executor as task mode 0.
                // Otherwise, if the second check and the same flag pass, it goes to another
                // executor as task mode 1. If neither path is taken, initialize runs directly on
                // the thread running onCreate.
                if ((Boolean) of.a.k()) {
                    le flag = pe.g9;
                    if ((Boolean) ClientRegistry.instance.flagReader.read(flag)) {
                        AdsLog.info("Initializing on bg thread");
                        ur.a.execute(new InitializationTask(settingsManager, this, 0));
                        startedInBackground = true;
                    }
                }
                if (!startedInBackground) {
                    if ((Boolean) of.b.k() && (Boolean) ClientRegistry.instance.flagReader.read(pe.g9)) {
                        ur.b.execute(new InitializationTask(settingsManager, this, 1));
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        settingsManager.initialize(this);
                    }
                }
            }
        }

        // ProcessLifecycleOwner then calls onStart whenever the app as a whole reaches the STARTED
        // state.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenManager();
        Context context = sharedInstance;
        Log.d("loaddata %d", "" + context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("removeads", false));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // pointing at the app's own screen.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity = currentActivity;
        // No ad is shown before any activity has started, or when the launcher activity is in
        // front.
        if (activity != null && !(activity instanceof ActivityLauncher)) {
            AppOpenManager appOpenManager = adManager;
            appOpenManager.showAdIfAvailable(activity, new IndexedCallback(20, appOpenManager));
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }


}
