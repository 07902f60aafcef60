/*
 * Runs the song-trim screen. onCreate finds the views and starts the scan, and onMusicLoaded and
 * onSongSelected call loadFromFile. loadFromFile opens a MediaPlayer and starts a FileLoadThread
 * behind a progress dialog. The scroll state (offset, offsetGoal, flingVelocity, touchDragging) is
 * shared with WaveformView, which changes it on touch and then calls updateDisplay. updateDisplay
 * moves the view, copies positions into the waveform and reposts itself while playback, a fling or
 * a glide continues. onPlay and handlePause toggle playback between the marker pixels, and onSave
 * pauses and hands the marker range to a FileSaveThread.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.audio.editor.FileLoadThread;
import app.audio.editor.FileSaveThread;
import app.audio.editor.MediaInfoLoader;
import app.audio.editor.MusicListAdapter;
import app.audio.editor.MusicScanTask;
import app.audio.editor.PlaybackCompletionListener;
import app.audio.editor.SeekClickListener;
import app.audio.editor.UiUpdateRunnable;
import app.soundfile.SoundFileDecoder;
import app.tasks.SongInfo;
import app.toolbar.ActivityBase;
import app.toolbar.MultiTypeHelper;
import listener.MarkerListener;

/**
 * The song trimmer: lists the device's .mp3 songs, reads the checked one and draws its waveform,
 * lets the start and end markers be moved, plays the part between them, and saves that part as a
 * new song (FileSaveThread, then TaskRunnable 3 returns its Uri). Positions are waveform pixels,
 * one per MP3 frame.
 */
public class SongListActivity extends ActivityBase implements MarkerListener {
    public static int sharedState;

    public RecyclerView recyclerView;
    public MusicListAdapter adapter;
    /**
     * The scan result. onMusicLoaded makes songList refer to this same list.
     */
    public ArrayList songs;
    public ArrayList songList;
    public SongInfo selectedSong;
    /**
     * Path of the song to open. loadFromFile needs it non-null, since new File(null) throws.
     */
    public String selectedPath;
    public final SongInfo songResult = new SongInfo();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public File file;
    public SoundFileDecoder soundFile;
    public ProgressDialog progressDialog;
    /**
     * Both flags are set true at the start of each load. They are cleared when the load dialog is
     * cancelled or the screen is destroyed.
     */
    public boolean loadingKeepGoing;
    public boolean progressResult;
    public long lastProgressTime;
    public FileLoadThread loadThread;
    public FileSaveThread saveThread;

    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView startText;
    public TextView endText;
    public TextView playButton;
    public TextView tagsText;
    public float density;
    public int viewWidth;
    /**
     * Largest position in waveform pixels; clampPosition and clampOffset bound positions by it.
     */
    public int maxPos;
    public int startPos;
    public int endPos;
    /**
     * offset is the waveform pixel shown at the view's left edge. offsetGoal is where the view
     * glides to when no fling runs.
     */
    public int offset;
    public int offsetGoal;
    /**
     * Each updateDisplay pass moves the view by a thirtieth of this value and lowers it by 80
     * toward zero.
     */
    public int flingVelocity;
    public int lastDisplayedStartPos;
    public int lastDisplayedEndPos;
    /**
     * placeMarker sets each flag false once its marker leaves the view.
     */
    public boolean startVisible = true;
    public boolean endVisible = true;
    /**
     * True while a finger drags the waveform. While it is true, setOffsetGoal and the scroll steps
     * in updateDisplay do nothing.
     */
    public boolean touchDragging;
    public boolean keyDown;
    public boolean playOnLoad;
    public float touchStart;
    public int touchInitialStartPos;
    public int touchInitialEndPos;

    public MediaPlayer player;
    public boolean isPlaying;
    /**
     * Playback window in milliseconds. updateDisplay pauses once the player reaches playEndMsec.
     */
    public int playStartMsec;
    public int playEndMsec;

    /**
     * timerRunnable is first posted 100 ms into onCreate. displayRunnable is the one that
     * updateDisplay schedules 10 ms ahead.
     */
    public final Runnable timerRunnable = new UiUpdateRunnable(this, 2);
    private final Runnable displayRunnable = new UiUpdateRunnable(this, 3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        density = getResources().getDisplayMetrics().density;
        recyclerView = findViewById(R.id.song_list);
        waveformView = findViewById(R.id.song_waveform);
        startMarker = findViewById(R.id.song_start_marker);
        endMarker = findViewById(R.id.song_end_marker);
        startText = findViewById(R.id.song_start_text);
        endText = findViewById(R.id.song_end_text);
        playButton = findViewById(R.id.song_play);
        tagsText = findViewById(R.id.song_tags);
        // Only the back button is wired here. The other controls and the marker and waveform
        // listeners wait for initListeners.
        findViewById(R.id.song_back).setOnClickListener(new SeekClickListener(this, 4));
        handler.postDelayed(timerRunnable, 100L);
        new MusicScanTask(this, 0).execute((Object[]) new Void[0]);
    }

    public static void initListeners(SongListActivity activity) {
        activity.playButton.setOnClickListener(new SeekClickListener(activity, 1));
        activity.findViewById(R.id.song_rewind).setOnClickListener(new SeekClickListener(activity, 2));
        activity.findViewById(R.id.song_forward).setOnClickListener(new SeekClickListener(activity, 0));
        activity.findViewById(R.id.song_save).setOnClickListener(new SeekClickListener(activity, 3));
        activity.startMarker.setListener(activity);
        activity.endMarker.setListener(activity);
        activity.waveformView.listener = activity;
    }

    public void onMusicLoaded() {
        songList = songs;
        loadFromFile();
    }

    /**
     * Pauses first so the old player has stopped before loadFromFile releases it.
     */
    public static void onSongSelected(SongListActivity activity) {
        activity.handlePause();
        activity.loadFromFile();
    }

    /**
     * Shows selectedPath's tags, opens it in the player and reads its frames on a FileLoadThread
     * behind a progress dialog.
     */
    public void loadFromFile() {
        file = new File(selectedPath);
        MediaInfoLoader tags = new MediaInfoLoader(this, selectedPath, 0);
        // Shows the title alone when the artist is null or empty, otherwise "title - artist".
        tagsText.setText(tags.artist == null || tags.artist.equals("") ? tags.title : tags.title + " - " + tags.artist);
        // The previous player is released before a new one replaces it. If setDataSource or
        // prepare fails, the new player is released too and player stays null, which makes onPlay
        // return without playing.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(selectedPath);
            player.prepare();
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
        loadingKeepGoing = true;
        progressResult = true;
        lastProgressTime = System.currentTimeMillis();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.music_loading);
        // Cancelling clears both flags, as onDestroy does.
        progressDialog.setOnCancelListener(dialog -> {
            loadingKeepGoing = false;
            progressResult = false;
        });
        progressDialog.show();
        loadThread = new FileLoadThread(this, new MultiTypeHelper(20, this), 0);
        loadThread.start();
    }

    /**
     * A call while already playing pauses instead. Pixels become milliseconds through the
     * waveform's frame timing: at 44,100 Hz and 1152 samples per frame, pixel 100 is 2.612 s, so
     * 2612 ms.
     */
    public synchronized void onPlay(int startPosition) {
        if (isPlaying) {
            handlePause();
            return;
        }
        // Nothing plays unless both a prepared player and a loaded sound file exist.
        if (player == null || waveformView.soundFile == null) {
            return;
        }
        playStartMsec = waveformView.pixelsToMillisecs(startPosition);
        playEndMsec = waveformView.pixelsToMillisecs(endPos);
        player.seekTo(playStartMsec);
        player.start();
        isPlaying = true;
        playButton.setText(R.string.music_pause);
        // Starts the display loop, which follows the playing position and pauses at the end
        // marker.
        updateDisplay();
    }

    public synchronized void handlePause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        // Set to -1, which matches no column, so the waveform stops drawing the playback line.
        waveformView.playbackPos = -1;
        isPlaying = false;
        playButton.setText(R.string.music_play);
    }

    /**
     * Keeps a position inside 0..maxPos; with maxPos 500, -3 becomes 0 and 600 becomes 500.
     */
    public int clampPosition(int pos) {
        return pos < 0 ? 0 : Math.min(pos, maxPos);
    }

    /**
     * The right end can't scroll past the view's middle. maxPos 2000 and width 1080 allow 0..1460.
     * When maxPos is below half the width the upper bound turns negative and the result is 0.
     */
    public int clampOffset(int value) {
        return Math.max(0, Math.min(value, maxPos - viewWidth / 2));
    }

    /**
     * Ignored during a drag so the finger keeps control. Otherwise it also cancels any fling so
     * the glide takes over.
     */
    public void setOffsetGoal(int goal) {
        if (!touchDragging) {
            offsetGoal = clampOffset(goal);
            flingVelocity = 0;
        }
    }

    public String formatTime(int pixels) {
        // Locale.US keeps a dot as the decimal separator; pixel 100 at 44,100 Hz and 1152 samples
        // per frame gives "2.61".
        return String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(pixels));
    }

    public void markerFocus(MarkerView marker) {
        keyDown = false;
        // Scrolls so the focused marker sits in the middle of the view.
        setOffsetGoal((marker == startMarker ? startPos : endPos) - viewWidth / 2);
        updateDisplay();
    }

    public void onMarkerFocus(MarkerView marker) {
        markerFocus(marker);
    }

    /**
     * Follows the playing position and stops at playEndMsec, moves the view by the fling or a
     * step towards offsetGoal, redraws, places the markers, and comes back in 10 ms while anything
     * still moves.
     */
    public synchronized void updateDisplay() {
        // The width is read on each pass, so a resized view is picked up.
        viewWidth = waveformView.getMeasuredWidth();
        if (isPlaying) {
            // While playing, the goal keeps the playing pixel in the middle of the view.
            int now = player.getCurrentPosition();
            int pos = waveformView.millisecsToPixels(now);
            waveformView.playbackPos = pos;
            setOffsetGoal(pos - viewWidth / 2);
            if (now >= playEndMsec) {
                handlePause();
            }
        }
        if (!touchDragging) {
            if (flingVelocity != 0) {
                // One fling step. Velocity 3000 moves 100 pixels and leaves 2920, and a value
                // within 80 of zero becomes 0. Hitting a scroll bound ends the fling. The goal
                // follows the offset so no glide starts afterwards.
                int target = offset + flingVelocity / 30;
                flingVelocity = flingVelocity > 80 ? flingVelocity - 80 : flingVelocity < -80 ? flingVelocity + 80 : 0;
                offset = clampOffset(target);
                if (offset != target) {
                    flingVelocity = 0;
                }
                offsetGoal = offset;
            } else {
                // Without a fling, the view moves a tenth of the gap, or one pixel when the gap is
                // within 10. A gap of 250 moves 25; a gap of 7 moves 1.
                int gap = offsetGoal - offset;
                offset += gap > 10 || gap < -10 ? gap / 10 : Integer.signum(gap);
            }
        }
        // onDraw reads these fields, so they are copied before invalidate.
        waveformView.startPos = startPos;
        waveformView.endPos = endPos;
        waveformView.offset = offset;
        waveformView.invalidate();
        startVisible = placeMarker(startMarker, startPos, startVisible, 0);
        endVisible = placeMarker(endMarker, endPos, endVisible, 1);
        // Reposting only while something still changes ends the loop once the view settles.
        // Removing first keeps at most one pending update.
        if (isPlaying || flingVelocity != 0 || offset != offsetGoal) {
            handler.removeCallbacks(displayRunnable);
            handler.postDelayed(displayRunnable, 10L);
        }
    }

    /** Centres the marker on pos; hides it while off the view and has UiUpdateRunnable kind show it again. */
    private boolean placeMarker(MarkerView marker, int pos, boolean visible, int showKind) {
        // Centres the marker on pos: pos 300, offset 100 and width 40 give x = 180.
        int x = pos - offset - marker.getWidth() / 2;
        marker.setTranslationX(x);
        // A marker entirely left of 0 or past the right edge counts as off the view; it is made
        // transparent, not removed.
        if (x + marker.getWidth() < 0 || x > viewWidth) {
            marker.setAlpha(0.0F);
            return false;
        }
        // While the incoming flag is false and the marker is on screen, each pass posts a show
        // runnable of kind showKind and returns the flag unchanged.
        if (!visible) {
            handler.post(new UiUpdateRunnable(this, showKind));
        }
        return visible;
    }

    /** Writes the frames between the markers to a new file in the app's music folder. */
    public void onSave() {
        if (isPlaying) {
            handlePause();
        }
        if (waveformView.soundFile == null) {
            return;
        }
        // The new file goes into the app's own external music folder, named by the current time.
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "temp" + System.currentTimeMillis() + ".mp3");
        // Length of the kept part in ms. Markers at 100 and 400 pixels give 10449 - 2612 = 7837 ms
        // at 44,100 Hz and 1152 samples per frame.
        int duration = waveformView.pixelsToMillisecs(endPos) - waveformView.pixelsToMillisecs(startPos);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.music_saving);
        // Not cancelable, so the save can't be abandoned from the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
        saveThread = new FileSaveThread(this, out.getPath(), startPos, endPos, duration);
        saveThread.start();
    }

    @Override
    protected void onDestroy() {
        // Clears the same flags a cancel clears and drops every pending runnable on the handler,
        // including the display loop and timer. It also releases the player so no callback touches
        // a destroyed screen.
        loadingKeepGoing = false;
        progressResult = false;
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
