/*
 * Shows the tiles of a filter or transition picker as plain text views named by their type. The
 * host view decides which option class the list holds, which tile is highlighted and which click
 * action each tile sends.
 */
package picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieFilterView;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieTransferView;

import java.util.List;

import app.adapter.ActionClickListener;
import recycler.ItemAdapter;
import recycler.ItemHolder;

/**
 * Tiles of a MovieFilterView (FilterOption, click action 3) or a MovieTransferView
 * (TransferOption, action 4); the selected tile is pink.
 */
public class OptionAdapter extends ItemAdapter {
    public final View host;
    public final List options;

    public OptionAdapter(View host, List options) {
        this.host = host;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent) {
        // Tiles are built in code with fixed padding and white text, and no layout is inflated.
        TextView tile = new TextView(parent.getContext());
        tile.setPadding(24, 24, 24, 24);
        tile.setTextColor(0xFFFFFFFF);
        return new ItemHolder(tile);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The host's type picks both the cast of each option and the action code. So the options
        // must match the host: FilterOption under a MovieFilterView, TransferOption under a
        // MovieTransferView.
        boolean filters = host instanceof MovieFilterView;
        Object option = options.get(position);
        int selected = filters ? ((MovieFilterView) host).selectedPosition
                : ((MovieTransferView) host).selectedPosition;
        TextView tile = (TextView) holder.itemView;
        tile.setText(filters ? ((FilterOption) option).type.name() : ((TransferOption) option).type.name());
        tile.setBackgroundColor(position == selected ? 0xFFE91E63 : 0xFF333333);
        // A new listener on each bind carries the current position and option.
        tile.setOnClickListener(new ActionClickListener(this, position, option, filters ? 3 : 4));
    }
}
