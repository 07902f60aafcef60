/*
 * Robolectric test of ActivityVideoPreview. Given a "Video_Path" extra, the VideoView must be set
 * to that path and started behind a loading dialog. The dialog must close when the prepared
 * listener fires. At completion playback is paused and the play button shows, and clicking the
 * button starts playback again and hides it.
 */
package videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    @Test
    public void playsBehindDialogThatClosesWhenPreparedAndShowsPlayAtTheEnd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoPreview.class)
                .putExtra("Video_Path", "/sdcard/Movies/party.mp4");
        ActivityVideoPreview preview = Robolectric.buildActivity(ActivityVideoPreview.class, intent).setup().get();
        ShadowVideoView video = shadowOf(preview.videoView);
        assertEquals("/sdcard/Movies/party.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(preview.loadingDialog.isShowing());
        assertEquals(View.GONE, preview.playButton.getVisibility());

        // ShadowVideoView plays nothing, so the listeners are called directly with a null
        // MediaPlayer, and the activity's handlers must cope with that null argument.
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(preview.loadingDialog.isShowing());

        video.getOnCompletionListener().onCompletion(null);
        // PAUSE is what ShadowVideoView records for pause(), so completion must pause the view and
        // not just show the button.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, preview.playButton.getVisibility());

        preview.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, preview.playButton.getVisibility());
    }
}
