/*
 * Lists the device's songs and lets the user hear one and hand it back. onCreate starts the scan,
 * passing this activity and kind 1 to the task. playFrom, seekBy and stopPlayback all work on the
 * single MediaPlayer kept in player. Each new playback, each new selection and onDestroy release
 * the previous player first, so no more than one is held at a time. Done returns selectedPath as
 * the result and closes the screen.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.audio.editor.MusicListAdapter;
import app.audio.editor.MusicScanTask;
import app.soundfile.SoundFileDecoder;
import app.tasks.ClickHandler;
import app.toolbar.ActivityBase;

/**
 * Device songs: lists the device's music (MusicScanTask kind 1), plays the checked song from the
 * start (ClickHandler 1) and returns its path to the caller as "song_path". The reading and
 * waveform fields serve FileLoadThread kind 1, TypedHolder 16 and ScrollTask.
 */
public class MusicListActivity extends ActivityBase {
    public RecyclerView recyclerView;
    public MusicListAdapter adapter;
    /**
     * Raw lists filled from outside this class; onMusicLoaded makes musicList point at the same
     * list object as songs.
     */
    public ArrayList songs;
    public ArrayList musicList;
    /**
     * Stays null until a song is chosen; Done still returns RESULT_OK then, with a null
     * "song_path", which the editor screen ignores.
     */
    public String selectedPath;
    public MediaPlayer player;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public File file;
    public SoundFileDecoder soundFile;
    public ProgressDialog progressDialog;
    public boolean loadingKeepGoing;
    public boolean progressResult;
    public long lastProgressTime;
    public TextView startText;
    public TextView endText;
    public int lastStartValue;
    public int lastEndValue;
    public Runnable refreshRunnable;
    public int flingVelocity;
    public int offset;
    public int offsetGoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        recyclerView = findViewById(R.id.music_list);
        // scan is protected so a subclass can change where songs come from; the bundled-songs
        // screen overrides it.
        scan();
    }

    protected void scan() {
        new MusicScanTask(this, 1).execute((Object[]) new Void[0]);
    }

    public void initListeners() {
        findViewById(R.id.music_play).setOnClickListener(new ClickHandler(this, 1));
        findViewById(R.id.music_done).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("song_path", selectedPath));
            finish();
        });
    }

    public void onMusicLoaded() {
        // Plain reference assignment, not a copy: later changes to songs also show in musicList.
        musicList = songs;
    }

    public void onMusicSelected() {
        stopPlayback();
    }

    public void playFrom(int msec) {
        // Releasing first keeps an earlier player from going on sounding alongside the new one.
        stopPlayback();
        player = new MediaPlayer();
        try {
            player.setDataSource(selectedPath);
            // prepare is synchronous, so this call blocks the calling thread until the file is
            // ready. On IOException a toast shows the message, and player is left unprepared and
            // not started.
            player.prepare();
            player.seekTo(msec);
            player.start();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Moves the playing song msec forward (or back, when negative), within the song. */
    public void seekBy(int msec) {
        if (player != null && player.isPlaying()) {
            // Clamped to the range 0 to duration. For example, at position 5000 in an 8000 ms
            // song, +4000 gives min(9000, 8000) = 8000, and -7000 gives max(0, -2000) = 0.
            player.seekTo(Math.max(0, Math.min(player.getCurrentPosition() + msec, player.getDuration())));
        }
    }

    /** The furthest a fling moves the offset: one step per frame of the song read, 0 before one is. */
    public int maxOffset() {
        return soundFile == null ? 0 : soundFile.numFrames;
    }

    private void stopPlayback() {
        if (player != null) {
            // Nulling after release makes seekBy's null check skip a player that is already freed.
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity goes away so no sound or native resources outlive
        // it.
        stopPlayback();
        super.onDestroy();
    }
}
