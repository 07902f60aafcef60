/*
 * Holds the single TextView of a font row, found by id once, which FontAdapter fills with the
 * sample text, typeface and click listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class FontViewHolder extends ItemHolder {
    public final TextView fontNameView;

    public FontViewHolder(View view) {
        super(view);
        this.fontNameView = (TextView) view.findViewById(R.id.tv_font_name);
    }
}
