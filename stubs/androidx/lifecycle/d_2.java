package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's DefaultLifecycleObserver: a() created, b() started
 * (came to the foreground), c() stopped (went to the background).
 */
public interface d_2 {
    void a();

    void b();

    void c();

    void onResume();

    void onPause();

    void onDestroy();
}
