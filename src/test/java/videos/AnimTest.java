/*
 * Robolectric test of AnimActivity. Opening the activity must create exactly one MediaPlayer on
 * the happybirthday raw resource. While that music plays, the view tagged "text" fades in and
 * moves. About 15 s later the music is stopped and the view is back at scale 1 and no vertical
 * offset.
 */
package videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.ActivityAnimation.AnimActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AnimTest {
    @Test
    public void runsTheSceneForItsDurationWhileTheMusicPlays() {
        // Every data source reports a 20000 ms duration with no preparation delay. The looper is
        // only advanced 15.3 s in total, so the track cannot end by itself and only the activity
        // can stop it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        long[] trackOffset = {-1};
        // Records the start offset of the file descriptor handed to the player, so the offset can
        // be matched against the happybirthday resource's own offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            trackOffset[0] = offset;
            return "raw track";
        });
        ArrayList<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AnimActivity anim = Robolectric.buildActivity(AnimActivity.class).setup().get();
        assertEquals(1, players.size());
        assertEquals(anim.getResources().openRawResourceFd(R.raw.happybirthday).getStartOffset(), trackOffset[0]);
        MediaPlayer music = players.get(0);
        View label = anim.getWindow().getDecorView().findViewWithTag("text");

        // After 300 ms the fade has only just begun, so alpha is expected near 0.1 within 0.02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(music.isPlaying());
        assertEquals(0.1f, label.getAlpha(), 0.02f);
        // At 4.3 s the fade is complete, while scale and vertical translation are still away from
        // their resting values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1f, label.getAlpha(), 0f);
        assertNotEquals(1f, label.getScaleX());
        assertNotEquals(0f, label.getTranslationY());

        // At 15.3 s the scene is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(music.isPlaying());
        // The state must be STOPPED, which comes from a call to stop(), not PLAYBACK_COMPLETED,
        // which would mean the track merely ran out.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());
        assertEquals(1f, label.getScaleX(), 0.001f);
        assertEquals(0f, label.getTranslationY(), 0.5f);
    }
}
