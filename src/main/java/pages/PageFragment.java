package pages;

/** One page of a paged view, known by its position. */
public final class PageFragment {
    public final int position;

    public PageFragment(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PageFragment{" + position + "}";
    }
}
