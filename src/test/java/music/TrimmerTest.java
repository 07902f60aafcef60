/*
 * Drives SongListActivity through listing MP3s, decoding one into a waveform, moving its start and
 * end markers by touch and key, playing the marked part and saving it. open waits for the
 * background load thread and then for maxPos, so every test starts with the first listed song
 * decoded. Saved cuts are checked through the content URI the screen returns and against the
 * source bytes.
 */
package music;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.*;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import support.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class TrimmerTest extends MusicTestBase {
    private File song;

    @Before
    public void songs() throws Exception {
        TestMedia.install();
        File dir = getApplication().getCacheDir();
        song = TestMedia.mp3(new File(dir, "alpha.mp3"), 100);
        try (RandomAccessFile f = new RandomAccessFile(song, "rw")) {
            // Byte 9 of a frame holds bits 72 to 79, where DecoderTest's frame layout keeps the
            // gain from bit 73. Writing 0x7F there raises frames 5 to 9, which gives the waveform
            // tall bars in that range.
            for (int i = 5; i < 10; i++) {
                f.seek(417 * i + 9);
                f.write(0x7F);
            }
        }
        // 2612 ms is 100 frames of 1152 samples at 44100 Hz.
        TestMedia.audio(song, "Alpha", 2612, true);
        // Beta differs from gamma in the tags test mainly by its upper-case .MP3 name, and it
        // never appears among the rows.
        TestMedia.audio(TestMedia.mp3(new File(dir, "beta.MP3"), 5), "Beta", 130, true);
    }

    private SongListActivity open() throws Exception {
        SongListActivity a = Robolectric.buildActivity(SongListActivity.class).setup().get();
        // The thread is awaited before it is joined, and maxPos is then awaited because it is set
        // only after the load finishes.
        await(() -> a.loadThread != null);
        a.loadThread.join();
        await(() -> a.maxPos > 0);
        return a;
    }

    /**
     * Sends down, move and up events at y 5; the marker moves by the distance dragged.
     */
    private static void drag(MarkerView marker, float from, float to) {
        marker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 5, 0));
        marker.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        marker.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 5, 0));
    }

    private static void save(SongListActivity a) throws Exception {
        a.findViewById(R.id.song_save).performClick();
        a.saveThread.join();
        main().idle();
    }

    @Test
    public void listsDecodesDrawsMovesMarkersAndSavesTheCut() throws Exception {
        SongListActivity a = open();
        assertEquals(List.of("alpha.mp3"), rows(a.recyclerView));

        WaveformView w = a.waveformView;
        Bitmap bitmap = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        w.draw(new Canvas(bitmap));
        // y is the top of the bar drawn at x 6, half its height above the middle. x 6 lies in the
        // raised frames and is green, while x 2 does not and stays transparent.
        int y = w.getHeight() / 2 - w.heightsAtZoomLevel[6] / 2;
        assertEquals(0x4CAF50, bitmap.getPixel(6, y) & 0xFFFFFF);
        assertEquals(0, bitmap.getPixel(2, y));

        drag(a.startMarker, 100, 110);
        assertEquals(10, a.startPos);
        drag(a.endMarker, 200, 170);
        assertEquals(70, a.endPos);
        int right = KeyEvent.KEYCODE_DPAD_RIGHT;
        a.endMarker.onKeyDown(right, new KeyEvent(KeyEvent.ACTION_DOWN, right));
        a.endMarker.onKeyUp(right, new KeyEvent(KeyEvent.ACTION_UP, right));
        // One right-key press moves the end marker one pixel.
        assertEquals(71, a.endPos);
        // The start time text updates after a delay; 10 pixels show as 0.26 s, about ten 26 ms
        // frames.
        main().idleFor(Duration.ofMillis(200));
        assertEquals("0.26", a.startText.getText().toString());

        a.findViewById(R.id.song_play).performClick();
        main().idle();
        assertTrue(a.player.isPlaying());
        assertTrue(a.player.getCurrentPosition() >= w.pixelsToMillisecs(10));
        // The marked 61 pixels last about 1.6 s, so two seconds is enough for play to stop at the
        // end marker.
        main().idleFor(Duration.ofSeconds(2));
        assertFalse(a.isPlaying);

        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path;
        try (Cursor c = a.getContentResolver().query(shadowOf(a).getResultIntent().getData(), new String[]{"_data", "title", "duration"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            path = c.getString(0);
            assertEquals("temp", c.getString(1));
            assertEquals(w.pixelsToMillisecs(71) - w.pixelsToMillisecs(10), c.getInt(2));
        }
        // The file holds frames 10 to 70, bytes 10×417 up to 71×417, copied from the modified
        // source.
        assertArrayEquals(Arrays.copyOfRange(Files.readAllBytes(song.toPath()), 10 * 417, 71 * 417), Files.readAllBytes(new File(path).toPath()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsTheTagsOfTheOpenedSong() throws Exception {
        Uri gamma = TestMedia.audio(TestMedia.mp3(new File(getApplication().getCacheDir(), "gamma.mp3"), 5), "Gamma", 130, true);
        ContentValues noArtist = new ContentValues();
        noArtist.putNull("artist");
        getApplication().getContentResolver().update(gamma, noArtist, null, null);
        SongListActivity a = open();
        TextView tags = a.findViewById(R.id.song_tags);
        assertEquals("Alpha - Artist of Alpha", tags.getText().toString());
        assertEquals(List.of("alpha.mp3", "gamma.mp3"), rows(a.recyclerView));
        // Picking gamma starts a new load thread, which is joined before the tags are read; with
        // its artist null, only the title is shown, without a dash.
        a.recyclerView.getChildAt(1).findViewById(R.id.radioMusicName).performClick();
        a.loadThread.join();
        assertEquals("Gamma", tags.getText().toString());
    }

    @Test
    public void aCutOf512BytesOrLessIsDeletedAsAFailure() throws Exception {
        SongListActivity a = open();
        // Dragging the end 99 pixels back leaves a cut of about one 417-byte frame.
        drag(a.endMarker, 200, 101);
        save(a);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Failure", shadowOf(dialog).getTitle().toString());
        assertEquals(a.getString(R.string.too_small_error), shadowOf(dialog).getMessage().toString());
        assertFalse(a.isFinishing());
        // The failed file is deleted, so the music folder is left empty.
        assertEquals(0, a.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC).list().length);
    }
}
