/*
 * Takes a color from the color picker and applies it to the font screen. It stores the value in
 * ActivityFont.selectedColor, shows it as text through ActivityFont.formatColor, and paints the
 * preview layout with it.
 */
package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.color.ColorPickListener;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityFont;

public final class FontColorListener implements ColorPickListener {

    public final ActivityFont font;
    public final TextView previewText;
    public final LinearLayout previewLayout;

    public FontColorListener(ActivityFont font, TextView previewText, LinearLayout previewLayout) {
        this.font = font;
        this.previewText = previewText;
        this.previewLayout = previewLayout;
    }

    @Override
    public final void onColorPicked(int color, boolean fromUser, boolean propagate) {
        font.selectedColor = color;
        previewText.setText(ActivityFont.formatColor(color));
        previewLayout.setBackgroundColor(color);
    }
}
