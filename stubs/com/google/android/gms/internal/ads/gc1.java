package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for an obfuscated helper of the bundled libraries: the path of the picture being edited
 * (x), a file copy (f), and the report of an error a queued task threw (s: to the thread's
 * uncaught-exception handler, as the coroutine library does).
 */
public final class gc1 {
    public static String x;

    private gc1() {
    }

    public static void f(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void s(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
