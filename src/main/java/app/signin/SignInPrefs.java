/*
 * Provides one process-wide SignInPrefs wrapping the private "com.google.android.gms.signin"
 * shared preferences, created lazily while holding a static lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();

    public static SignInPrefs instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPrefs(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        // A null context is rejected before the lock is taken.
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = INSTANCE_LOCK;
        reentrantLock.lock();
        try {
            // The first caller's application context is kept, so the singleton holds no Activity,
            // and later callers' contexts are ignored.
            if (instance == null) instance = new SignInPrefs(context.getApplicationContext());
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }
}
