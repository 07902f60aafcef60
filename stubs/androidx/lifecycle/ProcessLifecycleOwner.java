/*
 * Unlike the library's ProcessLifecycleOwner, this stub never reaches RESUMED: getCurrentState
 * gives only CREATED or STARTED, and observers get no onResume or onPause.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the lifecycle library's ProcessLifecycleOwner and its registry: counts the app's
 * started activities; the first one started tells the observers onStart (foreground), and when
 * the last one stops they get onStop (background). The registry hooks itself to the Application
 * of the first observer that is a Context, as the library's start-up provider would.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private final class Registry extends Lifecycle implements Application.ActivityLifecycleCallbacks {
        private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;
        private boolean stopSent = true;

        @Override
        public void addObserver(LifecycleObserver lifecycleObserver) {
            DefaultLifecycleObserver observer = (DefaultLifecycleObserver) lifecycleObserver;
            if (observer instanceof Context) {
                Context context = (Context) observer;
                attach(context instanceof Application ? (Application) context : (Application) context.getApplicationContext());
            }
            observers.add(observer);
            observer.onCreate(ProcessLifecycleOwner.this);
            if (!stopSent) observer.onStart(ProcessLifecycleOwner.this);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return stopSent ? State.CREATED : State.STARTED;
        }

        private void attach(Application app) {
            if (app == application) return;
            if (application != null) application.unregisterActivityLifecycleCallbacks(this);
            observers.clear();
            started = 0;
            stopSent = true;
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++started == 1 && stopSent) {
                stopSent = false;
                for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStart(ProcessLifecycleOwner.this);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The library sends onStop a short delay after the last activity stops; this stub
            // sends it at once, when started drops to 0.
            if (--started == 0 && !stopSent) {
                stopSent = true;
                for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStop(ProcessLifecycleOwner.this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
