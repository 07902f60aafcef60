package androidx.appcompat.widget;

/**
 * Stand-in for an appcompat callback interface that MultiTypeHelper takes part in; it declares no
 * members the app calls.
 */
public interface e1_2 {
}
