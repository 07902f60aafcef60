package androidx.appcompat.widget;

/** Stand-in for ActionMenuView's item-click listener type; its callers use no members. */
public interface p_2 {
}
