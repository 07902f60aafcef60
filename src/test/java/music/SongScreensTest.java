/*
 * Drives the two song pickers over fake media from TestMedia: MusicListActivity for songs
 * registered in the media store, and ActivityRawMusic for songs in the app's files/music folder.
 * Each test builds a screen and waits with await until its list adapter exists. It then checks
 * which rows appear, the path returned on done, the five-second play steps and the fling scrolling
 * of a decoded song. ActivityRawMusic instances are stored in MusicListActivity arrays, so the
 * step and fling checks run the same assertions on both screens.
 */
package music;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.audio.editor.MediaInfoLoader;
import app.listeners.RawMusicClickListener;
import app.listeners.RawMusicRunnable;
import app.soundfile.SoundFileDecoder;
import app.tasks.ClickHandler;
import app.tasks.ScrollTask;
import support.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest extends MusicTestBase {
    /**
     * Cache subfolder where the tests write device songs.
     */
    private File dir;

    @Before
    public void media() {
        TestMedia.install();
        dir = new File(getApplication().getCacheDir(), "device");
    }

    /** Checks row 1, plays it, returns the path given back. */
    private static String checkPlayAndReturn(Activity a, RecyclerView list) {
        ((CheckBox) list.getChildAt(1).findViewById(R.id.radioMusicName)).performClick();
        // The row's checkbox is ticked first, so play and done act on that song.
        a.findViewById(R.id.music_play).performClick();
        MediaPlayer player = a instanceof MusicListActivity ? ((MusicListActivity) a).player : ((ActivityRawMusic) a).player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(0, player.getCurrentPosition());
        a.findViewById(R.id.music_done).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("song_path");
        // The returned path must be the one the player was given, which ties the result to the
        // song that played.
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        return path;
    }

    @Test
    public void deviceSongsListMusicOnlyAndReturnTheCheckedOne() throws Exception {
        // Each entry is a file letter and a title, and the last argument is false only for Ring.
        // The expected rows show that Ring and the song titled temp are both left out, and that
        // a.mp3 is listed before b.mp3 although b was added first.
        for (String song : new String[]{"b Bravo", "a Alpha", "t temp", "r Ring"}) {
            String[] s = song.split(" ");
            TestMedia.audio(TestMedia.mp3(new File(dir, s[0] + ".mp3"), 4), s[1], 104, !s[0].equals("r"));
        }
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        await(() -> a.adapter != null);
        assertEquals(List.of("a.mp3", "b.mp3"), rows(a.recyclerView));
        // Row 1 is b.mp3, so its path comes back.
        assertEquals(new File(dir, "b.mp3").getPath(), checkPlayAndReturn(a, a.recyclerView));
    }

    @Test
    public void anEmptyScanSaysNoMusicWasFound() throws Exception {
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        // With no songs registered, the scan ends in a toast and no adapter is ever set.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());
        assertNull(a.adapter);
    }

    @Test
    public void bundledSongsAreCopiedListedAndReturned() throws Exception {
        // Only extra.mp3 is written here; happy_birthday_tune.mp3 is only made playable for the
        // fake player, yet it must still appear among the rows.
        File music = new File(getApplication().getFilesDir(), "music");
        File song = TestMedia.mp3(new File(music, "extra.mp3"), 4);
        TestMedia.playable(song.getPath(), 104);
        TestMedia.playable(new File(music, "happy_birthday_tune.mp3").getPath(), 2600);
        ActivityRawMusic a = Robolectric.buildActivity(ActivityRawMusic.class).setup().get();
        await(() -> a.adapter != null);
        assertEquals(music.getPath(), state.AppState.musicDirectory);
        List<String> names = rows(a.recyclerView);
        // Compared as a set because the row order is not fixed, so row 1 may be either song.
        assertEquals(Set.of("extra.mp3", "happy_birthday_tune.mp3"), Set.copyOf(names));
        assertEquals(new File(music, names.get(1)).getPath(), checkPlayAndReturn(a, a.recyclerView));
    }

    @Test
    public void playAreaStepsMoveThePlayingSongFiveSecondsEitherWay() throws Exception {
        // Both songs are given 8000 ms, so a 5000 ms forward step fits.
        TestMedia.audio(TestMedia.mp3(new File(dir, "a.mp3"), 4), "Alpha", 8000, true);
        TestMedia.playable(new File(getApplication().getFilesDir(), "music/happy_birthday_tune.mp3").getPath(), 8000);
        MusicListActivity device = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        ActivityRawMusic bundled = Robolectric.buildActivity(ActivityRawMusic.class).setup().get();
        await(() -> device.adapter != null && bundled.adapter != null);
        MusicListActivity[] screens = {device, bundled};
        // Index 0 steps forward and index 2 steps back; each listener is called directly with a
        // null view.
        View.OnClickListener[][] steps = {{new ClickHandler(device, 0), new ClickHandler(device, 2)},
                {new RawMusicClickListener(bundled, 0), new RawMusicClickListener(bundled, 2)}};
        for (int i = 0; i < 2; i++) {
            screens[i].findViewById(R.id.music_play).performClick();
            steps[i][0].onClick(null);
            // Runs the posted main-thread work so the seek is done before the position is read.
            main().idle();
            assertEquals(5000, screens[i].player.getCurrentPosition());
            steps[i][1].onClick(null);
            main().idle();
            assertEquals(0, screens[i].player.getCurrentPosition());
        }
    }

    @Test
    public void flingStepsScrollTheReadSongWithinItsFramesAndSettle() throws Exception {
        // 40 is the frame count that later shows up as the farthest offset.
        File song = TestMedia.mp3(new File(dir, "long.mp3"), 40);
        MusicListActivity device = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        ActivityRawMusic bundled = Robolectric.buildActivity(ActivityRawMusic.class).setup().get();
        MusicListActivity[] screens = {device, bundled};
        Runnable[] steps = {new ScrollTask(device, 0), new RawMusicRunnable(bundled, 0)};
        for (int i = 0; i < 2; i++) {
            MusicListActivity a = screens[i];
            // The decoded song is set straight on the screen, so each step works on it without the
            // screen loading a song itself.
            a.soundFile = SoundFileDecoder.create(song.getPath(), null);
            a.flingVelocity = 300;
            a.handler.post(steps[i]);
            main().idleFor(Duration.ofSeconds(1));
            // A fling of 300 decays to velocity 0, and both offset and goal end at 23 within one
            // simulated second.
            assertEquals(List.of(23, 0, 23), List.of(a.offset, a.flingVelocity, a.offsetGoal));
            // With no velocity left, a new goal of 3 pulls the offset back to 3.
            a.offsetGoal = 3;
            a.handler.post(steps[i]);
            main().idleFor(Duration.ofSeconds(1));
            assertEquals(3, a.offset);
            a.flingVelocity = 900;
            a.handler.post(steps[i]);
            main().idleFor(Duration.ofSeconds(1));
            // A stronger fling of 900 would run past the end, so the offset stops at 40, the
            // song's frame count, and the velocity is cleared.
            assertEquals(List.of(40, 0), List.of(a.offset, a.flingVelocity));
        }
    }

    @Test
    public void mediaInfoModesReadTheTags() throws Exception {
        File song = TestMedia.mp3(new File(dir, "tagged.mp3"), 2);
        Uri row = TestMedia.audio(song, "Tagged", 52, true);
        ContentResolver resolver = getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("name", "Pop");
        // The genre Pop is linked to the song by adding the song's media-store id to the genre's
        // members.
        Uri genre = resolver.insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, values);
        values.clear();
        values.put("audio_id", Long.parseLong(row.getLastPathSegment()));
        resolver.insert(Uri.withAppendedPath(genre, "members"), values);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MediaInfoLoader tags = new MediaInfoLoader(a, song.getPath(), 0);
        // Mode 0 fills title, artist, album, year and genre; the artist, album and 2020 year come
        // from TestMedia's fake tags.
        assertEquals(List.of("Tagged", "Artist of Tagged", "Album of Tagged", 2020, "Pop"), List.of(tags.title, tags.artist, tags.album, tags.year, tags.genre));
        tags = new MediaInfoLoader(a, song.getPath(), 1);
        // Mode 1 is checked on artist, path and genre, which hold the title, the artist and Pop.
        assertEquals(List.of("Tagged", "Artist of Tagged", "Pop"), List.of(tags.artist, tags.path, tags.genre));
    }
}
