/*
 * Looks up the thumbnail, border and title views of one filter row once, so FilterAdapter can fill
 * them on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class FilterViewHolder extends ItemHolder {

    public final ImageView thumbnail;
    public final RelativeLayout borderView;
    public final TextView title;

    /**
     * The view should come from item_filter_adapter, because findViewById returns null for an
     * absent ID and the later bind would then throw NullPointerException.
     */
    public FilterViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
        this.borderView = (RelativeLayout) view.findViewById(R.id.relativeborder);
        this.title = (TextView) view.findViewById(R.id.tvTitle);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_mainView_ll);
    }
}
