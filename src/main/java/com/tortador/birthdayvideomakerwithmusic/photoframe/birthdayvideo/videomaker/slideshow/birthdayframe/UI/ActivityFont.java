/*
 * Builds one FontItem for each name in FONT_NAMES and shows them in a vertical list, with a row of
 * colour swatches from COLORS below it. onFontSelected stores the picked name and previews it on
 * sampleText by loading that font from assets. Swatch taps go to the FontColorListener, which also
 * gets the colour label and preview views.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import app.adapter.FontAdapter;
import app.color.ColorPickListener;
import app.listeners.FontColorListener;
import app.toolbar.ActivityBase;
import model.FontItem;

import java.util.ArrayList;

/**
 * Picks a font from the assets and a colour; Done returns them to the caller as the extras
 * "font" (the font's name) and "color" (an ARGB int).
 */
public class ActivityFont extends ActivityBase {
    public static final String[] FONT_NAMES = {"MonoOblique", "SerifItalic"};
    /**
     * Every entry has alpha FF, so every swatch is fully opaque.
     */
    public static final int[] COLORS = {0xFFFFFFFF, 0xFF212121, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    public final ArrayList fonts = new ArrayList();
    public FontAdapter fontAdapter;
    public RecyclerView fontList;
    public TextView sampleText;
    public ColorPickListener colorListener;
    public String selectedFontName;
    /**
     * Starts at the first palette entry, opaque white, so Done has a colour to return even when no
     * swatch is tapped.
     */
    public int selectedColor = COLORS[0];

    public static String formatColor(int color) {
        // Pads to eight uppercase hex digits, alpha included. For example, 0xFFE53935 gives
        // "#FFE53935" and 0x00FF0000 gives "#00FF0000". Negative ints print as their unsigned
        // bits.
        return String.format("#%08X", color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        sampleText = findViewById(R.id.tv_sample);
        for (String name : FONT_NAMES) {
            fonts.add(new FontItem(name));
        }
        fontAdapter = new FontAdapter(this, fonts);
        fontList = findViewById(R.id.rv_fonts);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        fontList.setAdapter(fontAdapter);

        colorListener = new FontColorListener(this, findViewById(R.id.tv_color), (LinearLayout) findViewById(R.id.ll_preview));
        // Paints the starting colour once before any tap; it passes false, false, unlike the true,
        // true that a swatch tap passes.
        colorListener.onColorPicked(selectedColor, false, false);
        LinearLayout palette = findViewById(R.id.ll_colors);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> colorListener.onColorPicked(color, true, true));
            // Width 0 with weight 1 splits the row evenly, so each of the eight swatches takes one
            // eighth.
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            // selectedFontName is null if no font was tapped.
            setResult(RESULT_OK, new Intent().putExtra("font", selectedFontName).putExtra("color", selectedColor));
            finish();
        });
    }

    public void onFontSelected(int position) {
        selectedFontName = ((FontItem) fonts.get(position)).name;
        // The asset name is the lowercased font name plus ".ttf", so "SerifItalic" loads
        // "serifitalic.ttf". createFromAsset throws if that asset is absent.
        sampleText.setTypeface(Typeface.createFromAsset(getAssets(), selectedFontName.toLowerCase() + ".ttf"));
    }
}
