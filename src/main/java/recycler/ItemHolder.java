package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one row holder base of the app's lists, on top of RecyclerView's holder.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
