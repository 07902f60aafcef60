/*
 * Drives ShowSelectedPhotosActivity, the review list of picked photos filled from
 * AppState.videoImages. The tests delete rows behind a yes dialog, open the picture editor for one
 * row, take its result back into the list and move on to the video editor. setUp writes five red
 * images and keeps their paths in order, so the lists the screen builds can be compared with them.
 */
package photos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.MediaItem;
import state.AppState;
import support.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class ReviewPhotosTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ArrayList<String> paths = new ArrayList<>();
    private ShowSelectedPhotosActivity screen;

    @Before
    public void setUp() throws Exception {
        TestMedia.install();
        // A fresh list each time, since AppState fields are static and outlive a single test.
        AppState.videoImages = new ArrayList();
        for (int i = 0; i < 5; i++) {
            File f = new File(tmp.getRoot(), "Party/p" + i + ".jpg");
            TestMedia.image(f, 64, 48, 0xFFFF0000);
            paths.add(f.getAbsolutePath());
            AppState.videoImages.add(new MediaItem(f.getAbsolutePath()));
        }
        screen = Robolectric.buildActivity(ShowSelectedPhotosActivity.class).setup().get();
    }

    /**
     * Lays the list out 2000 pixels tall so every row is a bound child; it is called after each
     * change to see the new rows.
     */
    private RecyclerView list() {
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rv_selected_photos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    @Test
    public void removingStopsAtThreePhotos() {
        // Three deletes of the first row are confirmed, yet three photos remain: the first two
        // remove p0 and p1, and the third is refused at three even though its dialog still closes.
        for (int k = 0; k < 3; k++) {
            list().getChildAt(0).findViewById(R.id.iv_delete).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_yes).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(3, list().getChildCount());
        // The remaining order is mirrored in AppState.selectedPaths and in the static photos list.
        assertEquals(Arrays.asList(paths.get(2), paths.get(3), paths.get(4)), AppState.selectedPaths);
        assertEquals(paths.get(2), ((MediaItem) ShowSelectedPhotosActivity.photos.get(0)).path);
    }

    @Test
    public void editResultReplacesPhotoAndNextOpensVideoEditor() throws Exception {
        list().getChildAt(1).findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityPictureEditor.class.getName(), edit.intent.getComponent().getClassName());
        // A request code of at least 0 means the editor was started for a result.
        assertTrue(edit.requestCode >= 0);
        assertEquals(paths.get(1), edit.intent.getStringExtra("editImage"));

        File edited = new File(tmp.getRoot(), "edited.jpg");
        TestMedia.image(edited, 64, 48, 0xFF0000FF);
        // The editor's reply carries result code 1001, the edited file in uri_new and row 1 in
        // position.
        shadowOf(screen).receiveResult(edit.intent, 1001,
                new Intent().putExtra("uri_new", edited.getAbsolutePath()).putExtra("position", 1));
        assertEquals(edited.getAbsolutePath(), ShowSelectedPhotosActivity.selectedPhotos.get(1));
        ImageView shown = (ImageView) list().getChildAt(1).findViewById(R.id.iv_listselectedimage);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // Row 1 is rebound from the new file, as shown by a mostly blue pixel.
        assertTrue(Color.blue(bitmap.getPixel(5, 5)) > 200 && Color.red(bitmap.getPixel(5, 5)) < 50);

        screen.findViewById(R.id.tv_next).performClick();
        // Next copies the replaced path into AppState.selectedPhotos before opening the video
        // editor.
        assertEquals(edited.getAbsolutePath(), AppState.selectedPhotos.get(1));
        assertEquals(ActivityVideoEditor.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
