/*
 * Robolectric tests of ActivityMyVideo, the list of saved videos. Before each test, three 64-byte
 * files are written into the folder VideoHelper.outputDir gives, each with a later modification
 * time than the last. The screen is then built from the intent that ActivityMenu starts on its My
 * Videos button. The tests cover newest-first ordering and the play mark, the preview and share
 * intents, and deleting through a confirmation dialog until the empty view shows.
 */
package videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMyVideo;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import app.video.VideoHelper;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    File dir;
    /**
     * oldest is first.mp4, middle is clip.3gp and newest is party.mp4, named by modification time.
     */
    File newest, middle, oldest;
    ActivityMyVideo screen;

    /**
     * Writes 64 zero bytes to name in dir and sets its modification time to modified ms. That time
     * fixes the row order, and the share test reads the 64 bytes back.
     */
    File video(String name, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[64]);
        }
        f.setLastModified(modified);
        return f;
    }

    @Before
    public void makeVideosAndOpenFromMenu() throws Exception {
        // On a device the public folders lie in the external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The menu is built first because outputDir needs a Context. The files must exist before
        // ActivityMyVideo is built, because the tests read its list straight after setup.
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        dir = VideoHelper.outputDir(menu);
        // The result of mkdirs is not checked, since it is also false when the folder already
        // exists.
        dir.mkdirs();
        // Setting the times explicitly (1,000,000 < 2,000,000 < 3,000,000 ms) keeps party.mp4
        // newest even if all three files are written within the same clock tick.
        oldest = video("first.mp4", 1_000_000L);
        middle = video("clip.3gp", 2_000_000L);
        newest = video("party.mp4", 3_000_000L);
        menu.findViewById(R.id.btnMyVideos).performClick();
        // The intent the menu started is reused to build the screen, so it reaches ActivityMyVideo
        // with whatever extras the menu put on it.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityMyVideo.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(ActivityMyVideo.class, next).setup().get();
    }

    /**
     * Returns the i-th laid-out row. It measures and lays out the RecyclerView at 720 x 1280 px
     * and idles the main looper 1 s, twice over, so work posted during the first pass is applied
     * too. This matters after a delete has changed the adapter. getChildAt only sees rows that are
     * laid out.
     */
    View row(int i) {
        RecyclerView rv = screen.recyclerView;
        for (int pass = 0; pass < 2; pass++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return rv.getChildAt(i);
    }

    @Test
    public void listsTheFolderNewestFirstWithPlayMarkOnlyForMp4() {
        // emptyView is a static field of ActivityMyVideo and stays GONE while any file remains.
        assertEquals(View.GONE, ActivityMyVideo.emptyView.getVisibility());
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        String[] names = {"party.mp4", "clip.3gp", "first.mp4"};
        // Only .mp4 rows show iv_play, so clip.3gp at index 1 keeps it GONE.
        int[] play = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.tv_fileName)).getText().toString());
            assertEquals(play[i], row(i).findViewById(R.id.iv_play).getVisibility());
        }
    }

    @Test
    public void tapOpensPreviewAndShareSendsVideoChooser() throws Exception {
        // Tapping row 0, the newest file, must start ActivityVideoPreview with that file's
        // absolute path under "Video_Path".
        row(0).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVideoPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("Video_Path"));

        // Sharing row 2 (first.mp4) must start a chooser wrapping an ACTION_SEND of type
        // video/mp4. Its EXTRA_STREAM must be a content URI, and reading it through the content
        // resolver must give the 64 bytes that video() wrote.
        row(2).findViewById(R.id.iv_sharefile).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = screen.getContentResolver().openInputStream(stream)) {
            assertEquals(64, in.readAllBytes().length);
        }
    }

    /**
     * Clicks the delete icon of row i and returns the latest dialog ShadowDialog recorded,
     * asserting that it is showing.
     */
    Dialog askDelete(int i) {
        row(i).findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deleteNoKeepsYesRemovesAndEmptyViewShowsAtTheEnd() {
        Dialog dialog = askDelete(1);
        // "No" closes the dialog and leaves clip.3gp both on disk and in the adapter.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(middle.exists());
        assertEquals(3, screen.adapter.getItemCount());

        dialog = askDelete(1);
        // "Yes" deletes the file and its row, so first.mp4 moves up to index 1.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(middle.exists());
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("first.mp4", ((TextView) row(1).findViewById(R.id.tv_fileName)).getText().toString());
        assertEquals(View.GONE, ActivityMyVideo.emptyView.getVisibility());

        // Index 1 is deleted before index 0, so that index 0 still exists for the last delete.
        // With no rows left, the count is 0 and the empty view shows.
        askDelete(1).findViewById(R.id.tv_yes).performClick();
        askDelete(0).findViewById(R.id.tv_yes).performClick();
        assertFalse(newest.exists());
        assertFalse(oldest.exists());
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, ActivityMyVideo.emptyView.getVisibility());
    }
}
