/*
 * Drives the slideshow editor. setUp writes four solid photos in different colours into
 * AppState.videoImages, passes them through the selected-photos review screen, opens the editor
 * with the intent that screen starts, and waits for the player to reach its playing state. The
 * tests then read static fields of ActivityVideoEditor and EditorController, so setUp resets
 * AppState first. Decoding and export run on other threads, so waitFor polls in real time while
 * idling the main looper. export() presses export, waits for the progress dialog to close and
 * opens the written .mp4 with jcodec.
 */
package videoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMyVideo;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;

import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.video.VideoHelper;
import model.MediaItem;
import editor.EditorController;
import render.FilterRenderer;
import state.AppState;
import support.TestMedia;
import movie.MovieFactory;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    /**
     * One ARGB colour per photo, far enough apart that near()'s tolerance of 20 tells them apart.
     */
    static final int[] COLORS = {0xFF8040C0, 0xFF40A060, 0xFFC08040, 0xFF4080C0};
    ActivityVideoEditor editor;

    @Before
    public void openEditorWithFourPhotos() throws Exception {
        TestMedia.install();
        // Every data source reports 8000 ms and no preparation delay, so MediaPlayer prepares for
        // any path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "Party");
        // These statics outlive a test, so they are reset before each run.
        AppState.transitionType = null;
        AppState.videoImages = new ArrayList();
        for (int i = 0; i < COLORS.length; i++) {
            File f = new File(dir, "p" + i + ".jpg");
            TestMedia.image(f, 200, 150, COLORS[i]);
            AppState.videoImages.add(new MediaItem(f.getAbsolutePath()));
        }
        // The native runtime sets up its JNI class table on first use, which must not race on
        // the editor's decode threads.
        BitmapFactory.decodeFile(((MediaItem) AppState.videoImages.get(0)).path);
        // The review screen's Next starts the editor; its intent is reused later to reopen the
        // editor.
        ShowSelectedPhotosActivity review = Robolectric.buildActivity(ShowSelectedPhotosActivity.class).setup().get();
        review.findViewById(R.id.tv_next).performClick();
        editor = Robolectric.buildActivity(ActivityVideoEditor.class, shadowOf(review).getNextStartedActivity()).setup().get();
        // State 3 is the one the play button toggles back to and shows with the pause icon.
        waitFor(() -> ActivityVideoEditor.videoPlayer.state == 3);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock limit of 180 s; the 20 ms sleep lets worker threads progress, and idling runs
        // the callbacks they post to the main thread.
        long end = System.currentTimeMillis() + 180_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void near(int expected, int actual) {
        // Channels may each differ by under 20; the failure message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 20
                && Math.abs(Color.green(expected) - Color.green(actual)) < 20 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 20);
    }

    static String look(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // Six sample points joined into one key: left, right, top and bottom at 1/8 in, the centre
        // and (1,1). For a 400×400 bitmap: (50,200), (350,200), (200,50), (200,350), (200,200),
        // (1,1).
        return b.getPixel(w / 8, h / 2) + "," + b.getPixel(w * 7 / 8, h / 2) + "," + b.getPixel(w / 2, h / 8)
                + "," + b.getPixel(w / 2, h * 7 / 8) + "," + b.getPixel(w / 2, h / 2) + "," + b.getPixel(1, 1);
    }

    static void playIcon(int res) {
        // Compares the resource id the button's drawable was created from.
        assertEquals(res, shadowOf(((ImageView) ActivityVideoEditor.playButton).getDrawable()).getCreatedFromResId());
    }

    RecyclerView laidOut(int id) {
        RecyclerView rv = editor.findViewById(id);
        // An exact 4000×100 layout lets every item fit, so getChildAt(i) returns a view for each
        // adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 100);
        return rv;
    }

    @Test
    public void previewPlaysThePhotosAndPauses() {
        // The bitmap is read again after time passes, so the renderer is expected to draw into
        // this same instance.
        Bitmap shown = EditorController.renderer.output;
        near(COLORS[0], shown.getPixel(160, 160));
        playIcon(R.drawable.vec_sb_pause_circle);
        // PHOTO_MS plus 600 ms moves playback past the first photo's slot into the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MovieFactory.PHOTO_MS + 600));
        near(COLORS[1], shown.getPixel(160, 160));
        assertTrue(ActivityVideoEditor.seekBar.getProgress() >= MovieFactory.PHOTO_MS);
        assertEquals("00:02", ActivityVideoEditor.progressTimeText.getText().toString());

        ActivityVideoEditor.playButton.performClick();
        // Tapping play while playing pauses into state 4 with the play icon; time passing must not
        // move the position.
        assertEquals(4, ActivityVideoEditor.videoPlayer.state);
        playIcon(R.drawable.vec_sb_play_circle);
        int at = ActivityVideoEditor.videoPlayer.position;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(at, ActivityVideoEditor.videoPlayer.position);
        ActivityVideoEditor.playButton.performClick();
        assertEquals(3, ActivityVideoEditor.videoPlayer.state);
        playIcon(R.drawable.vec_sb_pause_circle);
    }

    @Test
    public void eachTransitionFilterAndFrameChangesThePicture() {
        // Draws TRANSFER_MS/2 before the first photo's slot ends, where a transition is under way;
        // every transition must give a different look key.
        Bitmap b = Bitmap.createBitmap(FilterRenderer.SIZE, FilterRenderer.SIZE, Bitmap.Config.ARGB_8888);
        RecyclerView transfers = laidOut(R.id.rv_transfer);
        Set<String> looks = new HashSet<>();
        for (int i = 0; i < transfers.getAdapter().getItemCount(); i++) {
            transfers.getChildAt(i).performClick();
            assertEquals(3, ActivityVideoEditor.videoPlayer.state);
            EditorController.renderer.drawFrame(b, MovieFactory.PHOTO_MS - MovieFactory.TRANSFER_MS / 2);
            looks.add(look(b));
        }
        assertEquals(transfers.getAdapter().getItemCount(), looks.size());

        // The second tab shows the filter view; filters are compared at time 0.
        editor.findViewById(R.id.tv_tab2).performClick();
        assertEquals(View.VISIBLE, editor.filterView.getVisibility());
        RecyclerView filters = laidOut(R.id.rv_filter);
        looks.clear();
        for (int i = 0; i < filters.getAdapter().getItemCount(); i++) {
            filters.getChildAt(i).performClick();
            EditorController.renderer.drawFrame(b, 0);
            looks.add(look(b));
        }
        assertEquals(filters.getAdapter().getItemCount(), looks.size());

        editor.findViewById(R.id.tv_tab3).performClick();
        RecyclerView frames = laidOut(R.id.rv_frames);
        looks.clear();
        for (int i = 0; i < frames.getAdapter().getItemCount(); i++) {
            frames.getChildAt(i).performClick();
            // Frames are read straight from the renderer's output, without calling drawFrame.
            looks.add(look(EditorController.renderer.output));
        }
        assertEquals(frames.getAdapter().getItemCount(), looks.size());
    }

    @Test
    public void chosenSongReplacesTheDefaultMusicAndStaysAfterATransition() throws Exception {
        // 100 frames of 417 bytes each.
        File song = TestMedia.mp3(new File(editor.getCacheDir(), "song.mp3"), 100);
        editor.findViewById(R.id.tv_tab4).performClick();
        // The music tab starts MusicListActivity for a result; the reply carries the song as a
        // song_path extra.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MusicListActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("song_path", song.getPath()));
        assertEquals(song.getPath(), EditorController.selectedMusic);
        // Changing the transition rebuilds playback, and the chosen song must stay as the player's
        // music.
        laidOut(R.id.rv_transfer).getChildAt(1).performClick();
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(ActivityVideoEditor.videoPlayer.music).getDataSource());

        // The second song is chosen through SongListActivity, which replies with a MediaStore Uri;
        // the editor must resolve it to the row's _data path.
        File cut = TestMedia.mp3(new File(editor.getCacheDir(), "cut.mp3"), 50);
        Uri row = TestMedia.audio(cut, "cut", 1300, true);
        editor.findViewById(R.id.tv_tab6).performClick();
        asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SongListActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(row));
        assertEquals(cut.getAbsolutePath(), EditorController.selectedMusic);
        MP4Demuxer video = export();
        // The exported audio track must last as long as the video, within 0.01 s.
        assertEquals(seconds(video.getVideoTrack()), seconds(video.getAudioTracks().get(0)), 0.01);
    }

    /** Exports, waits for the progress dialog to close and returns the demuxed .mp4 (null when the folder can't be listed). */
    MP4Demuxer export() throws Exception {
        // The output folder is fetched before exporting so its contents can be listed afterwards.
        File dir = VideoHelper.outputDir(editor);
        editor.findViewById(R.id.tv_export).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // listFiles gives null when the path is not a directory, which the failing-export test
        // arranges.
        File[] videos = dir.listFiles();
        if (videos == null) {
            return null;
        }
        // Exactly one video must be written, and the preview screen must be opened on that path.
        assertEquals(1, videos.length);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityVideoPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(videos[0].getPath(), preview.getStringExtra("Video_Path"));
        return MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(videos[0]));
    }

    static double seconds(DemuxerTrack track) {
        // jcodec reports the track's total duration in seconds.
        return track.getMeta().getTotalDuration();
    }

    @Test
    public void exportWritesTheSlideshowWithTheSongAndOpensIt() throws Exception {
        MP4Demuxer video = export();
        DemuxerTrackMeta meta = video.getVideoTrack().getMeta();
        // Frames are SIZE×SIZE, and the length is one slot per photo: if PHOTO_MS were 2000, four
        // photos would give 8.0 s.
        assertEquals(FilterRenderer.SIZE, meta.getVideoCodecMeta().getSize().getWidth());
        assertEquals(FilterRenderer.SIZE, meta.getVideoCodecMeta().getSize().getHeight());
        assertEquals(COLORS.length * MovieFactory.PHOTO_MS / 1000.0, meta.getTotalDuration(), 0.01);
        DemuxerTrack song = video.getAudioTracks().get(0);
        assertEquals(meta.getTotalDuration(), seconds(song), 0.01);
        // Any non-zero byte in the first audio frame counts as sound from the default song.
        ByteBuffer samples = song.nextFrame().getData();
        boolean sound = false;
        while (samples.hasRemaining()) {
            sound |= samples.get() != 0;
        }
        assertTrue("the default song is heard", sound);

        ActivityMyVideo myVideos = Robolectric.buildActivity(ActivityMyVideo.class).setup().get();
        // My videos must list the exported file first.
        assertEquals(VideoHelper.outputDir(editor).listFiles()[0], myVideos.videos.get(0));
    }

    @Test
    public void anUnreadableSongLeavesTheVideoSilentAndAFailedExportSaysSo() throws Exception {
        // The song path names no file, so export must produce a video with no audio track.
        EditorController.selectedMusic = new File(editor.getCacheDir(), "missing.mp3").getPath();
        MP4Demuxer video = export();
        assertEquals(0, video.getAudioTracks().size());
        assertEquals(COLORS.length * MovieFactory.PHOTO_MS / 1000.0, seconds(video.getVideoTrack()), 0.01);

        // Replacing the output folder with a plain file of the same name makes the next export
        // fail.
        File dir = VideoHelper.outputDir(editor);
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
        assertTrue(dir.createNewFile());
        // The failed export leaves no listable folder, so export() returns null; a toast reports
        // it and no preview starts.
        assertNull(export());
        assertEquals("The video could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aTransitionChangeWithAnUnreadablePhotoStillPlaysTheOthers() throws Exception {
        // Removes the second photo's file, then reopens the editor with the same intent so it
        // loads the list again.
        new File(((MediaItem) AppState.videoImages.get(1)).path).delete();
        editor = Robolectric.buildActivity(ActivityVideoEditor.class, editor.getIntent()).setup().get();
        waitFor(() -> ActivityVideoEditor.videoPlayer.state == 3);
        laidOut(R.id.rv_transfer).getChildAt(1).performClick();
        waitFor(() -> ActivityVideoEditor.videoPlayer.state == 3);
        near(COLORS[0], EditorController.renderer.output.getPixel(160, 160));
        // After two slots plus 600 ms the third photo shows, so the deleted photo keeps its slot
        // rather than the later photos moving up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * MovieFactory.PHOTO_MS + 600));
        near(COLORS[2], EditorController.renderer.output.getPixel(160, 160));
    }

    @Test
    public void reopeningTheEditorStartsNoNewDecodeThreads() throws Exception {
        // Counts threads named with the pool- prefix; two reopenings must add fewer than four.
        long before = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
        for (int i = 0; i < 2; i++) {
            editor = Robolectric.buildActivity(ActivityVideoEditor.class, editor.getIntent()).setup().get();
            waitFor(() -> ActivityVideoEditor.videoPlayer.state == 3);
        }
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count() - before < 4);
    }

    @Test
    public void backAsksBeforeLeavingForTheMenu() {
        // Back opens a dialog; No dismisses it, and Yes leads to the menu screen.
        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_no).performClick();
        assertFalse(ask.isShowing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals(ActivityMenu.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
