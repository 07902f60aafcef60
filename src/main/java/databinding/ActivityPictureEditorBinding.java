/*
 * Holds the picture editor's views in final fields that the constructor sets once. There is a
 * panel, a seek bar and a text for each of vignette, brightness, contrast, saturation and
 * sharpness, matched by name. There is also a filter panel with its filterList, an ads layout, the
 * GPUImageView that shows the picture, and the back and next buttons. The root layout is a
 * constructor parameter but is not kept.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The views of activity_picture_editor, in the order the screen looks them up. The blur panel is
 * the vignette panel.
 */
public final class ActivityPictureEditorBinding {
    public final ImageView backButton;
    public final TextView nextButton;
    /**
     * The view that displays the picture with the GPU filters applied.
     */
    public final GPUImageView imageView;
    /**
     * One LinearLayout for each adjustment panel, plus the filter panel and the ads container.
     */
    public final LinearLayout adsLayout, vignettePanel, brightnessPanel, contrastPanel, filterPanel, saturationPanel, sharpPanel;
    /**
     * The seek bars, named after the panel each one adjusts.
     */
    public final SeekBar vignetteSeekBar, brightnessSeekBar, contrastSeekBar, saturationSeekBar, sharpSeekBar;
    /**
     * The text views, named after the same adjustments as the seek bars.
     */
    public final TextView brightnessText, saturationText, sharpText, vignetteText, contrastText;
    public final RecyclerView filterList;

    /**
     * Parameters are in field order, after root. Because many of them share a type, passing two in
     * the wrong order still compiles and silently swaps the views.
     */
    public ActivityPictureEditorBinding(RelativeLayout root, ImageView backButton, TextView nextButton, GPUImageView imageView,
            LinearLayout adsLayout, LinearLayout vignettePanel, LinearLayout brightnessPanel, LinearLayout contrastPanel,
            LinearLayout filterPanel, LinearLayout saturationPanel, LinearLayout sharpPanel, SeekBar vignetteSeekBar,
            SeekBar brightnessSeekBar, SeekBar contrastSeekBar, SeekBar saturationSeekBar, SeekBar sharpSeekBar,
            TextView brightnessText, TextView saturationText, TextView sharpText, TextView vignetteText,
            TextView contrastText, RecyclerView filterList) {
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.imageView = imageView;
        this.adsLayout = adsLayout;
        this.vignettePanel = vignettePanel;
        this.brightnessPanel = brightnessPanel;
        this.contrastPanel = contrastPanel;
        this.filterPanel = filterPanel;
        this.saturationPanel = saturationPanel;
        this.sharpPanel = sharpPanel;
        this.vignetteSeekBar = vignetteSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.sharpSeekBar = sharpSeekBar;
        this.brightnessText = brightnessText;
        this.saturationText = saturationText;
        this.sharpText = sharpText;
        this.vignetteText = vignetteText;
        this.contrastText = contrastText;
        this.filterList = filterList;
    }
}
