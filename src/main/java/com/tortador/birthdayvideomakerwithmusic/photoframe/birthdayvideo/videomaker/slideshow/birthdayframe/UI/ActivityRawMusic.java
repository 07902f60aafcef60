package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.audio.editor.MusicScanTask;
import app.listeners.RawMusicClickListener;
import state.AppState;

/**
 * Bundled songs: AppState.musicDirectory is the app's "music" folder, filled with the songs under
 * assets/music; lists it (MusicScanTask kind 2), plays the checked song from the start
 * (RawMusicClickListener 1) and returns its path as "song_path", as the device-songs screen does.
 * The timer fields serve RawMusicRunnable.
 */
public class ActivityRawMusic extends MusicListActivity {
    public int lastStartShown;
    public int lastEndShown;
    public Runnable timerRunnable;

    @Override
    protected void scan() {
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

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(R.id.music_play).setOnClickListener(new RawMusicClickListener(this, 1));
    }

    public void startPlayback(int msec) {
        playFrom(msec);
    }
}
