package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.audio.editor.MusicListAdapter;
import app.audio.editor.MusicScanTask;
import app.listeners.RawMusicClickListener;
import app.soundfile.SoundFileDecoder;
import app.toolbar.ActivityBase;
import state.AppState;

/**
 * Bundled songs: AppState.musicDirectory is the app's "music" folder, filled with the songs under
 * assets/music; lists it (MusicScanTask kind 2), plays the checked song from the start
 * (RawMusicClickListener 1) and returns its path as "song_path". The reading and waveform fields
 * serve FileLoadThread's last kind, TypedHolder and RawMusicRunnable.
 */
public class ActivityRawMusic extends ActivityBase {
    public RecyclerView recyclerView;
    public MusicListAdapter adapter;
    public ArrayList songs;
    public ArrayList musicList;
    public String selectedPath;
    public MediaPlayer player;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public File file;
    public SoundFileDecoder soundFile;
    public ProgressDialog progressDialog;
    public boolean loadingKeepGoing;
    public boolean progressResult;
    public long lastProgressTime;
    public TextView startText;
    public TextView endText;
    public int lastStartShown;
    public int lastEndShown;
    public Runnable timerRunnable;
    public int flingVelocity;
    public int offset;
    public int offsetGoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        recyclerView = findViewById(R.id.music_list);
        File dir = new File(getFilesDir(), "music");
        AppState.musicDirectory = dir.getPath();
        copyBundledSongs(dir);
        new MusicScanTask(this, 2).execute((Object[]) new Void[0]);
    }

    private void copyBundledSongs(File dir) {
        dir.mkdirs();
        try {
            for (String name : getAssets().list("music")) {
                File out = new File(dir, name);
                if (!out.exists()) {
                    try (InputStream in = getAssets().open("music/" + name); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void initListeners() {
        findViewById(R.id.music_play).setOnClickListener(new RawMusicClickListener(this, 1));
        findViewById(R.id.music_done).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("song_path", selectedPath));
            finish();
        });
    }

    public void onMusicLoaded() {
        musicList = songs;
    }

    public void onMusicSelected() {
        stopPlayback();
    }

    public void startPlayback(int msec) {
        stopPlayback();
        player = new MediaPlayer();
        try {
            player.setDataSource(selectedPath);
            player.prepare();
            player.seekTo(msec);
            player.start();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }
}
