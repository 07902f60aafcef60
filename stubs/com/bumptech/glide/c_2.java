package com.bumptech.glide;

/**
 * Stand-in for the library's precondition helper: o rejects a null reference.
 */
public final class c_2 {
    private c_2() {
    }

    public static Object o(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
