/*
 * Loads a picture from a path passed in the launching intent, shows a downscaled copy in a
 * GPU-backed preview and lets the user switch between a filter list and five slider panels
 * (brightness, contrast, vignette, saturation, sharp). onCreate binds every view, sizes the
 * preview box, decodes the bitmap so its longer side becomes 960 px and fills the horizontal
 * filter list. onProgressChanged turns each slider position into a filter value and sets that
 * filter on the preview. onImageUriReady copies the received file into the cache, removes the
 * original's media-store row and returns the copy's path with result code 1001. State is shared
 * through the static gc1.x path and AppState, and onCreate must finish before any slider or click
 * callback, since those use the fields it assigns.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdHelper;
import app.adapter.FilterAdapter;
import app.adapter.FilterCallback;
import app.listeners.PictureSaveClickListener;
import app.toolbar.ActivityBase;

import com.google.android.gms.internal.ads.gc1;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import imaging.ImageScaleType;
import imaging.ImageUriCallback;

import filter.AdjustmentFilter;
import filter.VignetteFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import model.FilterItem;

import state.AppState;

import databinding.ActivityPictureEditorBinding;

/**
 * One activity serves as the slider listener for all five seek bars and as the image-Uri callback,
 * so every slider event arrives in onProgressChanged and is told apart only by the seek bar's id.
 */
public class ActivityPictureEditor extends ActivityBase implements FilterCallback, SeekBar.OnSeekBarChangeListener, ImageUriCallback {
    /**
     * Replaced in onCreate by the freshly built list of 19 named filters that is also handed to
     * the adapter, so both refer to the same list.
     */
    public ArrayList<FilterItem> filters = new ArrayList<>();
    public GPUImageView imageView;
    /**
     * Panels that setPanelVisibility switches between, in this order: filter list, brightness,
     * contrast, vignette, saturation, sharp.
     */
    public LinearLayout vignettePanel, brightnessPanel, contrastPanel, filterPanel, saturationPanel, sharpPanel;
    public SeekBar contrastSeekBar, saturationSeekBar, sharpSeekBar, vignetteSeekBar;
    /**
     * Value labels that onProgressChanged updates with the raw slider progress, not the derived
     * filter value.
     */
    public TextView nextButton, brightnessText, contrastText, vignetteText, saturationText, sharpText;

    public ImageView backButton;
    public androidx.recyclerview.widget.RecyclerView filterList;

    /**
     * File name used under the cache's temp folder when onImageUriReady stores the copied picture.
     */
    public String tempFileName = "";

    public Bitmap originalBitmap;

    public ActivityPictureEditorBinding binding;

    /**
     * Closes without calling setResult, so the launching screen receives a cancelled result and no
     * new path.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Each argument is a View visibility constant; every caller in this class passes VISIBLE for
     * exactly one panel and GONE for the rest, so only one tool panel shows at a time.
     */
    public final void setPanelVisibility(int filter, int brightness, int contrast, int vignette, int saturation, int sharp) {
        filterPanel.setVisibility(filter);
        brightnessPanel.setVisibility(brightness);
        contrastPanel.setVisibility(contrast);
        vignettePanel.setVisibility(vignette);
        saturationPanel.setVisibility(saturation);
        sharpPanel.setVisibility(sharp);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can be checked and then set as the whole content
        // view.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_picture_editor, null, false);

        // Each lookup records its id first, so a missing view can be reported by name
        int missingViewId;
        // Every required view must exist, even the header, icons and bottom layouts that are not
        // passed to the binding; the first null breaks out to the exception at the end of the
        // method.
        lookup:
        {
            missingViewId = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) break lookup;

            missingViewId = R.id.imageBrightness;
            ImageView brightnessIcon = ViewBindings.findChildViewById(rootView, R.id.imageBrightness);
            if (brightnessIcon == null) break lookup;

            missingViewId = R.id.imageContrast;
            ImageView contrastIcon = ViewBindings.findChildViewById(rootView, R.id.imageContrast);
            if (contrastIcon == null) break lookup;

            missingViewId = R.id.imageFilter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, R.id.imageFilter);
            if (filterIcon == null) break lookup;

            missingViewId = R.id.imageSaturation;
            ImageView saturationIcon = ViewBindings.findChildViewById(rootView, R.id.imageSaturation);
            if (saturationIcon == null) break lookup;

            missingViewId = R.id.imageSharp;
            ImageView sharpIcon = ViewBindings.findChildViewById(rootView, R.id.imageSharp);
            if (sharpIcon == null) break lookup;

            missingViewId = R.id.imageVignette;
            ImageView vignetteIcon = ViewBindings.findChildViewById(rootView, R.id.imageVignette);
            if (vignetteIcon == null) break lookup;

            missingViewId = R.id.iv_backtohome;
            ImageView backView = ViewBindings.findChildViewById(rootView, R.id.iv_backtohome);
            if (backView == null) break lookup;

            missingViewId = R.id.iv_nextactivity;
            TextView nextView = ViewBindings.findChildViewById(rootView, R.id.iv_nextactivity);
            if (nextView == null) break lookup;

            missingViewId = R.id.jpImage;
            GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, R.id.jpImage);
            if (gpuImageView == null) break lookup;

            missingViewId = R.id.linearAds;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, R.id.linearAds);
            if (adsLayout == null) break lookup;

            missingViewId = R.id.linearBlur;
            LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, R.id.linearBlur);
            if (blurLayout == null) break lookup;

            missingViewId = R.id.linearBottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.linearBottom);
            if (bottomLayout == null) break lookup;

            missingViewId = R.id.linearBottomButton;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, R.id.linearBottomButton);
            if (bottomButtonLayout == null) break lookup;

            missingViewId = R.id.linearBrightness;
            LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, R.id.linearBrightness);
            if (brightnessLayout == null) break lookup;

            missingViewId = R.id.linearContrast;
            LinearLayout contrastLayout = ViewBindings.findChildViewById(rootView, R.id.linearContrast);
            if (contrastLayout == null) break lookup;

            missingViewId = R.id.linearFilter;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.linearFilter);
            if (filterLayout == null) break lookup;

            missingViewId = R.id.linearSaturation;
            LinearLayout saturationLayout = ViewBindings.findChildViewById(rootView, R.id.linearSaturation);
            if (saturationLayout == null) break lookup;

            missingViewId = R.id.linearSharp;
            LinearLayout sharpLayout = ViewBindings.findChildViewById(rootView, R.id.linearSharp);
            if (sharpLayout == null) break lookup;

            missingViewId = R.id.sbVigent;
            SeekBar vignetteBar = ViewBindings.findChildViewById(rootView, R.id.sbVigent);
            if (vignetteBar == null) break lookup;

            missingViewId = R.id.seekbarBrightness;
            SeekBar brightnessBar = ViewBindings.findChildViewById(rootView, R.id.seekbarBrightness);
            if (brightnessBar == null) break lookup;

            missingViewId = R.id.seekbarContrast;
            SeekBar contrastBar = ViewBindings.findChildViewById(rootView, R.id.seekbarContrast);
            if (contrastBar == null) break lookup;

            missingViewId = R.id.seekbarSaturation;
            SeekBar saturationBar = ViewBindings.findChildViewById(rootView, R.id.seekbarSaturation);
            if (saturationBar == null) break lookup;

            missingViewId = R.id.seekbarSharp;
            SeekBar sharpBar = ViewBindings.findChildViewById(rootView, R.id.seekbarSharp);
            if (sharpBar == null) break lookup;

            missingViewId = R.id.textBrightness;
            TextView brightnessLabel = ViewBindings.findChildViewById(rootView, R.id.textBrightness);
            if (brightnessLabel == null) break lookup;

            missingViewId = R.id.textSaturation;
            TextView saturationLabel = ViewBindings.findChildViewById(rootView, R.id.textSaturation);
            if (saturationLabel == null) break lookup;

            missingViewId = R.id.textSharp;
            TextView sharpLabel = ViewBindings.findChildViewById(rootView, R.id.textSharp);
            if (sharpLabel == null) break lookup;

            missingViewId = R.id.textVignette;
            TextView vignetteLabel = ViewBindings.findChildViewById(rootView, R.id.textVignette);
            if (vignetteLabel == null) break lookup;

            missingViewId = R.id.textcontrast;
            TextView contrastLabel = ViewBindings.findChildViewById(rootView, R.id.textcontrast);
            if (contrastLabel == null) break lookup;

            missingViewId = R.id.viewFilter_RecyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.viewFilter_RecyclerView);
            if (recyclerView == null) break lookup;

            // The root is cast directly, so a layout whose root is not a RelativeLayout fails here
            // with a ClassCastException.
            RelativeLayout contentLl = (RelativeLayout) rootView;

            binding = new ActivityPictureEditorBinding(
                    contentLl,
                    backView, nextView, gpuImageView, adsLayout, blurLayout, brightnessLayout,
                    contrastLayout, filterLayout, saturationLayout, sharpLayout, vignetteBar, brightnessBar, contrastBar, saturationBar, sharpBar,
                    brightnessLabel, saturationLabel, sharpLabel, vignetteLabel, contrastLabel, recyclerView
            );

            // The content view is set before the banner is loaded and the fields are filled, so
            // the ad helper gets a layout that is already attached.
            setContentView(contentLl);
            AdHelper.loadBanner(this, binding.adsLayout);
            filterList = binding.filterList;
            // Orientation 0 is horizontal, so the filter thumbnails scroll sideways without
            // reversed order.
            LinearLayoutManager llm = new LinearLayoutManager(this, 0, false);
            filterList.setLayoutManager(llm);
            imageView = binding.imageView;
            imageView.setScaleType(ImageScaleType.CENTER_CROP);

            filterPanel = binding.filterPanel;
            brightnessPanel = binding.brightnessPanel;
            contrastPanel = binding.contrastPanel;
            vignettePanel = binding.vignettePanel;
            saturationPanel = binding.saturationPanel;
            sharpPanel = binding.sharpPanel;

            brightnessText = binding.brightnessText;
            contrastText = binding.contrastText;
            vignetteText = binding.vignetteText;
            saturationText = binding.saturationText;
            sharpText = binding.sharpText;

            contrastSeekBar = binding.contrastSeekBar;
            vignetteSeekBar = binding.vignetteSeekBar;
            saturationSeekBar = binding.saturationSeekBar;
            sharpSeekBar = binding.sharpSeekBar;
            // All five sliders report to this activity, which is why onProgressChanged must switch
            // on the seek bar id.
            binding.brightnessSeekBar.setOnSeekBarChangeListener(ActivityPictureEditor.this);
            contrastSeekBar.setOnSeekBarChangeListener(ActivityPictureEditor.this);
            vignetteSeekBar.setOnSeekBarChangeListener(ActivityPictureEditor.this);
            saturationSeekBar.setOnSeekBarChangeListener(ActivityPictureEditor.this);
            sharpSeekBar.setOnSeekBarChangeListener(ActivityPictureEditor.this);
            nextButton = binding.nextButton;
            backButton = binding.backButton;
            getIntent().getStringExtra("uri");


                if (getIntent().getExtras() != null) {
                    // The path is only overwritten when extras exist; without extras the preview
                    // decodes whatever path gc1.x already held.
                    gc1.x = getIntent().getExtras().getString("editImage");

                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the dimensions, giving outWidth and outHeight
                // without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(gc1.x, options);
                int selectedHeight = options.outHeight;
                int selectedWidth = options.outWidth;

                // Shrink the preview size depending on how large the source image is
                if (selectedHeight > 1000 && selectedWidth > 1000 && selectedHeight < 2000 && selectedWidth < 2000) {
                    // Both sides strictly between 1000 and 2000 are halved, for example 1500 x
                    // 1200 becomes 750 x 600.
                    selectedHeight = selectedHeight / 2;
                    selectedWidth = selectedWidth / 2;
                } else if (selectedHeight <= 2000 && selectedWidth <= 2000) {
                    // Here both sides are at most 2000, and they shrink only when one passes 1000,
                    // for example height 1000 and width 1500 become 625 x 937; exactly 2000 on a
                    // side also lands here because the first test needs strictly less than 2000.
                    if (selectedHeight > 1000 || selectedWidth > 1000) {
                        selectedHeight = (int) (((double) selectedHeight) / 1.6);
                        selectedWidth = (int) (((double) selectedWidth) / 1.6);
                    }
                } else if (selectedHeight >= 3000 && selectedWidth >= 3000) {
                    if (selectedHeight > 3000 || selectedWidth > 3000) {
                        // Both sides are at least 3000 and one is above 3000; if both reach 4000
                        // the size is divided by 5 unless it is exactly 4000 x 4000, otherwise by
                        // 4, so 3500 x 3200 becomes 875 x 800.
                        if (selectedHeight >= 4000 && selectedWidth >= 4000) {
                            if (selectedHeight > 4000 || selectedWidth > 4000) {
                                selectedHeight = selectedHeight / 5;
                                selectedWidth = selectedWidth / 5;
                            }
                        } else {
                            selectedHeight = selectedHeight / 4;
                            selectedWidth = selectedWidth / 4;
                        }
                    }
                } else {
                    // Every remaining mix of sizes is divided by 3, for example 2500 x 1800
                    // becomes 833 x 600, and 1500 x 2500 becomes 500 x 833.
                    selectedHeight = selectedHeight / 3;
                    selectedWidth = selectedWidth / 3;
                }

                // LayoutParams take width first, so the scaled width and height are passed in that
                // order and centred by the gravity.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(selectedWidth, selectedHeight);
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                int imageWidth = 960;
                int imageHeight = 960;
                // Decoded at the largest power-of-two reduction that still keeps the longer side
                // at 960 px or more; an unreadable picture closes the screen.
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // For a 4000 x 3000 source: 4000 / 2 = 2000 and 4000 / 4 = 1000 both reach 960,
                // but 4000 / 8 = 500 does not, so the loop stops at sample size 4 and decodes
                // about 1000 x 750.
                while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= imageWidth) {
                    options.inSampleSize *= 2;
                }
                // The same options object is reused, so the bounds from the first decode drive the
                // sample size while inJustDecodeBounds is now off and real pixels are produced.
                Bitmap web_logo = BitmapFactory.decodeFile(gc1.x, options);
                if (web_logo == null) {
                    finish();
                    return;
                }
                int bitmapWidth = web_logo.getWidth();
                int bitmapHeight = web_logo.getHeight();
                // Scale the longer side to 960 px, keeping the aspect ratio
                if (bitmapWidth > bitmapHeight) {
                    // Landscape case: the 1000 x 750 decode above becomes 960 x (750 * 960 / 1000)
                    // = 960 x 720; integer division rounds the short side down.
                    web_logo = Bitmap.createScaledBitmap(web_logo, imageWidth, (bitmapHeight * imageWidth) / bitmapWidth, false);
                } else {
                    // Portrait and square images take this branch, so a square becomes 960 x 960
                    // and 750 x 1000 becomes 720 x 960.
                    web_logo = Bitmap.createScaledBitmap(web_logo, (bitmapWidth * imageHeight) / bitmapHeight, imageHeight, false);
                }
                imageView.setImage(web_logo);

            // The screen opens with the filter list visible and every slider panel hidden.
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

                filters.clear();
                ArrayList<FilterItem> filtersItems = new ArrayList<>();
                filtersItems.add(new FilterItem("Original", R.drawable.filter_1));
                filtersItems.add(new FilterItem("Tropic", R.drawable.filter_2));
                filtersItems.add(new FilterItem("Valencia", R.drawable.filter_3));
                filtersItems.add(new FilterItem("B&W", R.drawable.filter_5));
                filtersItems.add(new FilterItem("Lomo", R.drawable.filter_6));
                filtersItems.add(new FilterItem("Autumn", R.drawable.filter_7));
                filtersItems.add(new FilterItem("Elegance", R.drawable.filter_9));
                filtersItems.add(new FilterItem("Mellow", R.drawable.filter_10));
                filtersItems.add(new FilterItem("Time", R.drawable.filter_11));
                filtersItems.add(new FilterItem("Earlybird", R.drawable.filter_12));
                filtersItems.add(new FilterItem("Dark", R.drawable.filter_13));
                filtersItems.add(new FilterItem("Retro", R.drawable.filter_14));
                filtersItems.add(new FilterItem("Twilight", R.drawable.filter_15));
                filtersItems.add(new FilterItem("Inkwell", R.drawable.filter_16));
                filtersItems.add(new FilterItem("Rise", R.drawable.filter_17));
                filtersItems.add(new FilterItem("Myth", R.drawable.filter_18));
                filtersItems.add(new FilterItem("Soft", R.drawable.filter_19));
                filtersItems.add(new FilterItem("Sweet", R.drawable.filter_20));
                filtersItems.add(new FilterItem("Forest", R.drawable.filter_21));
                filters = filtersItems;
                // The adapter receives this activity as its context and callback, together with
                // the same list stored in filters.
                FilterAdapter filterAdapter = new FilterAdapter(this, filtersItems);
                filterList.setAdapter(filterAdapter);
                // Any failure while opening or reading AppState.editPath is printed and ignored,
                // so setup continues to the button listeners.
                try {
                File imageFile = new File(AppState.editPath);
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inPreferredConfig = Bitmap.Config.ARGB_8888;
                InputStream inputStream = new FileInputStream(imageFile);
                BitmapFactory.decodeStream(inputStream, null, options1);
                inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Both buttons share one listener class; the next button passes 0 and the back button
            // passes 1 as its second argument.
            nextButton.setOnClickListener(new PictureSaveClickListener(ActivityPictureEditor.this, 0));
            backButton.setOnClickListener(new PictureSaveClickListener(ActivityPictureEditor.this, 1));
            return;
        }
        // Reached only through a break from the lookup block, and it names the first missing view
        // by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }

    /**
     * Shows only the brightness panel; the other btn methods below do the same for their own
     * panel, using the order documented at setPanelVisibility.
     */
    public void btnBrightness(@NonNull View view) {
        this.setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);

    }

    public void btnContrast(@NonNull View view) {
        this.setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);

    }

    public void btnFilter(@NonNull View view) {
        this.setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

    }

    public void btnSaturation(@NonNull View view) {
        this.setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);

    }

    public void btnSharp(@NonNull View view) {
        this.setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);

    }

    public void btnVignette(@NonNull View view) {
        this.setPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

    }

    @Override
    public final void onImageUriReady(@NonNull Uri originalFile) {

        // The Uri's string form is used directly as a file path for both the copy and the
        // media-store cleanup.
        File originalFile1 = new File(String.valueOf(originalFile));

        Context context = this.getBaseContext();

        // The copy goes into a temp folder inside the app cache, named by tempFileName.
        File tempFile = new File(context.getCacheDir(), "temp/" + this.tempFileName);
        File parentDir = tempFile.getParentFile();
        // The parent is created before the copy so writing into cache/temp does not depend on the
        // folder already existing.
        Objects.requireNonNull(parentDir);
        parentDir.mkdirs();

        // An IOException is printed and the screen closes without a result, so the caller keeps
        // its photo.
        try {
            gc1.f(originalFile1, tempFile);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // Remove the original file's entry from the media store
        if (originalFile1.exists()) {
            ContentResolver newFile = this.getContentResolver();
            String filePath = "";

            try {
                // The canonical path is tried first, falling back to the absolute path when
                // resolving it throws.
                filePath = originalFile1.getCanonicalPath();
            } catch (IOException e) {
                filePath = originalFile1.getAbsolutePath();
            }

            Uri uri = MediaStore.Files.getContentUri("external");
            // Deletes rows whose _data column matches the canonical path; only when that removes
            // nothing and the absolute path differs is a second delete tried with the absolute
            // path.
            if (newFile.delete(uri, "_data=?",
                    new String[]{filePath}) == 0 &&
                    !originalFile1.getAbsolutePath().equals(filePath)) {
                newFile.delete(uri, "_data=?",
                        new String[]{originalFile1.getAbsolutePath()});
            }
        }

        // The original Uri is kept in AppState while gc1.x now points at the cached copy, so later
        // readers of gc1.x see the new file.
        AppState.pickedUri = Uri.parse(String.valueOf(originalFile));
        gc1.x = String.valueOf(tempFile);

        Intent intent = new Intent();
        intent.putExtra("uri_new", gc1.x);
        // The position from the launching intent is echoed back, defaulting to 0, so the caller
        // can tell which item the new path belongs to.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // Result code 1001 is a fixed value the receiving screen has to check for.
        setResult(1001, intent);
        finish();
    }

    @Override
    public final void onProgressChanged(@NonNull SeekBar seekBar,
                                  int progress,
                                  boolean fromUser) {

        float brightnessValue;

        // Any id other than vignette, brightness, contrast or saturation falls into the final
        // else, which treats it as the sharp slider.
        int seekBarId = seekBar.getId();
        TextView valueText = null;
        if (seekBarId != R.id.sbVigent) {
            if (seekBarId == R.id.seekbarBrightness) {
                // Brightness maps progress p to p / 100 - 0.5, so p = 50 gives 0 and p = 0 gives
                // -0.5.
                brightnessValue = 1.0F * progress / 100 + -0.5F;
                // Each call hands the view a new filter built from this slider's value alone,
                // replacing the one set by the previous slider event.
                imageView.setFilter(new AdjustmentFilter(0, brightnessValue));
                valueText = brightnessText;
            } else if (seekBarId == R.id.seekbarContrast) {
                // Contrast maps p to 1.6 * p / 100 + 0.4, so p = 0 gives 0.4 and p = 100 gives
                // 2.0.
                brightnessValue = 1.6F * progress / 100 + 0.4F;
                imageView.setFilter(new AdjustmentFilter(1, brightnessValue));
                valueText = contrastText;
            } else if (seekBarId == R.id.seekbarSaturation) {
                // Saturation maps p to 2 * p / 100, so p = 50 gives 1.0 and p = 0 gives 0.
                brightnessValue = 2.0F * progress / 100 + 0.0F;
                imageView.setFilter(new AdjustmentFilter(3, brightnessValue));
                valueText = saturationText;
            } else {
                // The sharp slider maps p to 360 * p / 100, so p = 50 gives 180 and p = 100 gives
                // 360.
                brightnessValue = 360.0F * progress / 100 + 0.0F;
                imageView.setFilter(new AdjustmentFilter(2, brightnessValue));
                valueText = sharpText;
            }
        } else {
            // Vignette maps p straight to p / 100, so p = 25 gives 0.25.
            brightnessValue = 1.0F * progress / 100 + 0.0F;
            imageView.setFilter(new VignetteFilter(brightnessValue));
            valueText = vignetteText;
        }

        // The label shows the raw progress number, not the computed filter value; every branch
        // above sets valueText, so it is never null here.
        valueText.setText(String.valueOf(progress));
    }

    /**
     * No work is done at touch start or end; filters are applied on every progress change instead.
     */
    @Override
    public final void onStartTrackingTouch(@NonNull SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(@NonNull SeekBar seekBar) {
    }
}
