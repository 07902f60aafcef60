package pages;

/** Marks a callback tied to one page fragment (MultiTypeHelper type 12). */
public interface PageCallback {
}
