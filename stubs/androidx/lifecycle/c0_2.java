package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the lifecycle library's ProcessLifecycleOwner (r) and its registry (o): counts the
 * app's started activities; the first one started tells the observers b() (foreground), and
 * when the last one stops they get c() (background). The registry hooks itself to the
 * Application of the first observer that is a Context, as the library's start-up provider would.
 */
public final class c0_2 {
    public static final c0_2 r = new c0_2();

    public final Registry o = new Registry();

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final ArrayList<d_2> observers = new ArrayList<>();
        private Application application;
        private int started;
        private boolean stopSent = true;

        public void a(d_2 observer) {
            if (observer instanceof Context) {
                Context context = (Context) observer;
                attach(context instanceof Application ? (Application) context : (Application) context.getApplicationContext());
            }
            observers.add(observer);
            observer.a();
            if (!stopSent) observer.b();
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
                for (d_2 observer : new ArrayList<>(observers)) observer.b();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0 && !stopSent) {
                stopSent = true;
                for (d_2 observer : new ArrayList<>(observers)) observer.c();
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
