/*
 * Drives the picture editor screen under Robolectric. setUp registers the media provider, makes
 * AsyncTask work run inline and writes a solid 160×120 JPEG. Each test opens a fresh editor on
 * that file through open() and acts on its controls. Three tests press Save through save(), which
 * checks the result the editor hands back and decodes the saved file. The Scanner shadow gives
 * each saved file a MediaStore row and Uri without a real media scan.
 */
package pictureeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;

import app.adapter.FilterAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import support.TestMedia;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureEditorTest.Scanner.class)
public class PictureEditorTest {
    /**
     * The photo's only colour, (60, 120, 180); near() and changed() measure saved pixels against
     * it, so an edit counts as a change only if it moves some channel by 16 or more.
     */
    private static final int COLOR = Color.rgb(60, 120, 180);
    private File photo;

    /** The system's media scanner: enters each file in MediaStore and reports its Uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener done) {
            // Each path gets a row holding only its _data column, and the listener is called
            // synchronously, before scanFile returns, so no looper idling is needed to see the
            // Uri.
            for (String path : paths) {
                ContentValues values = new ContentValues();
                values.put("_data", path);
                done.onScanCompleted(path, context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        TestMedia.install();
        // Background AsyncTask work runs on the calling thread, so a save completes inside the
        // click and only the main-thread results are left to idle through.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The Camera subfolder need not exist yet; TestMedia.image creates the parent directories.
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Camera/photo.jpg");
        TestMedia.image(photo, 160, 120, COLOR);
    }

    private ActivityPictureEditor open() {
        // The editor is expected to echo position 2 back in its result, which save() checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPictureEditor.class)
                .putExtra("editImage", photo.getPath()).putExtra("position", 2);
        return Robolectric.buildActivity(ActivityPictureEditor.class, intent).setup().get();
    }

    /** Presses Save and returns the picture handed back to the caller. */
    private static Bitmap save(ActivityPictureEditor editor) {
        // The click may post its finishing work to the main looper; idling runs it before finish
        // state and result are read.
        editor.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        // The saved result must carry exactly this code, not RESULT_OK.
        assertEquals(1001, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("position", -1));
        // uri_new is read as a plain file path, not a content Uri string, and that file must
        // exist.
        File saved = new File(shadow.getResultIntent().getStringExtra("uri_new"));
        assertTrue(saved.exists());
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /**
     * Per-channel tolerance absorbs JPEG rounding; alpha is ignored. Example: (60,120,180) vs
     * (70,128,175) is near, but vs (60,120,200) is not, since 20 is not under 16.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 16 && Math.abs(Color.green(a) - Color.green(b)) < 16
                && Math.abs(Color.blue(a) - Color.blue(b)) < 16;
    }

    /** Whether the centre or a corner of the picture is no longer the photo's colour. */
    private static boolean changed(Bitmap picture) {
        // Samples the centre (80,60 for a 160×120 picture) and pixel (1,1) near a corner, so an
        // edit that only darkens the edges is still caught.
        return !near(COLOR, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) || !near(COLOR, picture.getPixel(1, 1));
    }

    @Test
    public void saveHandsBackTheUneditedPicture() {
        Bitmap picture = save(open());
        // A plain save must keep the full width, so no scaling or cropping happens without an
        // edit.
        assertEquals(160, picture.getWidth());
        assertTrue(!changed(picture));
    }

    @Test
    public void chosenFilterTileChangesTheSavedPicture() {
        ActivityPictureEditor editor = open();
        // A RecyclerView creates no child views until measured and laid out; the 480×200 area has
        // to hold at least four tiles for getChildAt(3) to return one.
        editor.filterList.measure(0, 0);
        editor.filterList.layout(0, 0, 480, 200);
        editor.filterList.getChildAt(3).findViewById(R.id.iv_thumbnail).performClick();
        // The adapter keeps the selection as a String, so the index is compared as "3".
        assertEquals("3", ((FilterAdapter) editor.filterList.getAdapter()).selectedIndex);
        int centre = save(editor).getPixel(80, 60);
        // In the photo, red and blue differ by 120 (60 vs 180); the chosen filter must bring them
        // within 8 of each other.
        assertTrue(Math.abs(Color.red(centre) - Color.blue(centre)) < 8);
    }

    @Test
    public void eachSliderChangesTheSavedPicture() {
        // Each row holds an icon whose parent is the tab to tap, the slider that tab reveals, and
        // the progress to set; saturation goes to 0, the others upward.
        int[][] moves = {{R.id.imageBrightness, R.id.seekbarBrightness, 90}, {R.id.imageContrast, R.id.seekbarContrast, 100},
                {R.id.imageSaturation, R.id.seekbarSaturation, 0}, {R.id.imageSharp, R.id.seekbarSharp, 50},
                {R.id.imageVignette, R.id.sbVigent, 100}};
        for (int[] move : moves) {
            // A fresh editor per row keeps one slider's effect from leaking into the next check.
            ActivityPictureEditor editor = open();
            ((View) editor.findViewById(move[0]).getParent()).performClick();
            SeekBar bar = editor.findViewById(move[1]);
            assertEquals(View.VISIBLE, ((View) bar.getParent()).getVisibility());
            // Opening a slider must also hide the filter panel.
            assertEquals(View.GONE, editor.filterPanel.getVisibility());
            bar.setProgress(move[2]);
            assertTrue(changed(save(editor)));
        }
    }

    @Test
    public void backAndAnUnreadablePictureGiveCanceled() throws Exception {
        ActivityPictureEditor editor = open();
        // Leaving with back and no save must cancel.
        editor.backButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        File notes = new File(photo.getParentFile(), "notes.jpg");
        // The bytes are not a JPEG, so decoding fails; the editor must finish during setup with
        // RESULT_CANCELED. No position extra is given here.
        Files.write(notes.toPath(), "not a picture".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPictureEditor.class).putExtra("editImage", notes.getPath());
        editor = Robolectric.buildActivity(ActivityPictureEditor.class, intent).setup().get();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
