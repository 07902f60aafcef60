/*
 * Fills a RecyclerView with filter thumbnails, one row per FilterItem, showing its image resource
 * and title. The row whose position equals the parsed selectedIndex shows its border. A tap on a
 * thumbnail goes to a RowClickListener that carries this adapter and the row position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import model.FilterItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

public final class FilterAdapter extends ItemAdapter {

    public final ArrayList filters;
    public final Activity activity;
    public final FilterCallback listener;
    /**
     * Kept as a decimal string and parsed on every bind. It starts at "0", so the first row is
     * bordered. A non-numeric value makes binding throw NumberFormatException.
     */
    public String selectedIndex;

    public FilterAdapter(Activity activity, ArrayList filters) {
        super();
        this.selectedIndex = "0";
        this.filters = filters;
        this.activity = activity;
        // The hosting Activity must implement FilterCallback, or this cast throws
        // ClassCastException.
        this.listener = (FilterCallback) activity;
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_filter_adapter, parent, false);
        return new FilterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((FilterViewHolder) holder).thumbnail.setImageResource(((FilterItem) this.filters.get(position)).imageRes);
        ((FilterViewHolder) holder).title.setText(((FilterItem) this.filters.get(position)).title);
        // Both outcomes are set, so a recycled row loses an earlier border. INVISIBLE keeps the
        // border's space in the layout.
        if (position == Integer.parseInt(this.selectedIndex)) {
            ((FilterViewHolder) holder).borderView.setVisibility(View.VISIBLE);
        } else {
            ((FilterViewHolder) holder).borderView.setVisibility(View.INVISIBLE);
        }
        ((FilterViewHolder) holder).thumbnail.setOnClickListener(new RowClickListener(this, position, 4));
    }
}
