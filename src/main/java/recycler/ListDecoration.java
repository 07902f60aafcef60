package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's RecyclerView item decorations. */
public abstract class ListDecoration extends RecyclerView.ItemDecoration {
}
