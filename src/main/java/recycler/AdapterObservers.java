package recycler;

/**
 * Tells the lists that show an adapter which of its rows changed.
 */
public final class AdapterObservers {
    public final ItemAdapter adapter;

    public AdapterObservers(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    public void notifyItemRangeChanged(int start, int count) {
        adapter.notifyItemRangeChanged(start, count);
    }
}
