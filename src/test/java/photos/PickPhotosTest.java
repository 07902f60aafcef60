/*
 * Walks the photo picker from the menu's start button through the folder list, the per-folder grid
 * where taps tick photos, the strip of picked photos, the count, and the dialogs for clearing and
 * leaving. Five red images in Party and one blue image in Cake give exactly two folders and a
 * five-photo grid. Selections live in static fields of ActivityImageSelection and AppState, so
 * setUp empties them before each test.
 */
package photos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import state.AppState;
import support.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class PickPhotosTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityImageSelection screen;

    @Before
    public void setUp() throws Exception {
        TestMedia.install();
        ActivityImageSelection.selectedImages.clear();
        AppState.selectedImagePaths.clear();
        for (int i = 0; i < 5; i++) {
            TestMedia.image(new File(tmp.getRoot(), "Party/p" + i + ".jpg"), 64, 48, 0xFFFF0000);
        }
        TestMedia.image(new File(tmp.getRoot(), "Cake/c0.jpg"), 64, 48, 0xFF0000FF);
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        // The screen is built from the intent the menu started, so it gets whatever extras the
        // menu passes.
        Intent open = shadowOf(menu).getNextStartedActivity();
        screen = Robolectric.buildActivity(ActivityImageSelection.class, open).setup().get();
    }

    /**
     * Lays the list out 2000 pixels tall so all rows are bound as children. It is called again
     * after clicks so the new tick state shows.
     */
    private static RecyclerView laidOut(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** Opens the "Party" folder from the folder list and taps its first n photos. */
    private RecyclerView pick(int n) {
        RecyclerView folders = laidOut(screen.findViewById(R.id.rv_folders));
        assertEquals(2, folders.getChildCount());
        // Folder order is not assumed; the row whose name reads Party is chosen.
        int party = ((TextView) folders.getChildAt(0).findViewById(R.id.tv_folder)).getText().equals("Party") ? 0 : 1;
        folders.getChildAt(party).performClick();
        RecyclerView grid = laidOut(screen.findViewById(R.id.rv_photos));
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < n; i++) {
            grid.getChildAt(i).findViewById(R.id.iv_singlefolderimage).performClick();
        }
        return laidOut(grid);
    }

    private String count() {
        return ((TextView) screen.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void picksFromFolderAndNeedsFourToGoOn() {
        RecyclerView grid = pick(3);
        // The first cell shows the decoded red file, checked by a pixel that is mostly red with
        // little blue.
        Bitmap shown = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_singlefolderimage)).getDrawable()).getBitmap();
        assertTrue(Color.red(shown.getPixel(10, 10)) > 200 && Color.blue(shown.getPixel(10, 10)) < 50);
        assertEquals("3", count());
        // The third tapped cell shows a tick, and the fourth, untapped, does not.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.image_check).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(3).findViewById(R.id.image_check).getVisibility());
        assertEquals(3, laidOut(screen.findViewById(R.id.rv_selected)).getChildCount());

        // With only three photos picked, next shows a toast and starts nothing.
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("select at least 4 image to create video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A fourth tap meets the minimum, and next then opens ShowSelectedPhotosActivity with four
        // images in AppState.videoImages.
        grid.getChildAt(3).findViewById(R.id.iv_singlefolderimage).performClick();
        screen.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowSelectedPhotosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, AppState.videoImages.size());
    }

    @Test
    public void stripCancelAndClearAllUntickPhotos() {
        pick(3);
        RecyclerView strip = laidOut(screen.findViewById(R.id.rv_selected));
        // Cancelling the first strip item unticks its grid cell, photo 0, while photo 1 stays
        // ticked and the count drops to 2.
        strip.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        assertEquals("2", count());
        assertEquals(2, laidOut(strip).getChildCount());
        RecyclerView grid = laidOut(screen.findViewById(R.id.rv_photos));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.image_check).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.image_check).getVisibility());

        screen.findViewById(R.id.tv_clear).performClick();
        // Clear asks first, and yes in the dialog empties the count, the strip and the ticks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("0", count());
        assertEquals(0, laidOut(strip).getChildCount());
        assertEquals(View.GONE, laidOut(grid).getChildAt(1).findViewById(R.id.image_check).getVisibility());
    }

    @Test
    public void leaveDialogStaysOnNoAndLeavesOnYes() {
        pick(2);
        // Back with photos picked opens a leave dialog; no closes it and keeps both picks.
        screen.findViewById(R.id.tv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2", count());

        // The system back press leads to the same choice, and yes there clears the picks.
        screen.onBackPressed();
        dialog.findViewById(R.id.tv_yes).performClick();
        // Runs the main-looper work posted on leaving before the count and the started menu are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", count());
        assertEquals(ActivityMenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
