package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one adapter base of the app's lists. Subclasses build their rows from the RecyclerView that
 * asks for them and bind by position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final AdapterObservers observers = new AdapterObservers(this);

    public abstract ItemHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    /**
     * Rebinds every row, after the lists behind the adapter changed.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
