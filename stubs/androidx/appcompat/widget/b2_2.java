package androidx.appcompat.widget;

/** Stand-in for an appcompat callback marker type; it declares no members. */
public interface b2_2 {
}
