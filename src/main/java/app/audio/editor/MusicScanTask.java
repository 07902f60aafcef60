/*
 * Fills the song list of one of three activities and then wires up its RecyclerView. onPreExecute
 * shows a progress dialog on the UI thread, doInBackground calls scanMusicFiles off it, and
 * onPostExecute hands the null result to populateList, which dismisses the dialog and binds a
 * MusicListAdapter. Kinds 0 and 1 query MediaStore for external audio and keep only paths ending
 * in ".mp3", while any other kind lists the files in AppState.musicDirectory. scanMusicFiles
 * writes the activity's songs and selectedPath, and populateList reads them back. A selectedPath
 * of "record" marks an empty scan.
 */
package app.audio.editor;

import app.toolbar.ActivityBase;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import state.AppState;
import app.tasks.SongInfo;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Scan Music files and load it on to the App.
 */
public final class MusicScanTask extends AsyncTask {

    /**
     * Chooses both the activity type and the music source. 0 is SongListActivity, 1 is
     * MusicListActivity, and any other value is ActivityRawMusic.
     */
    public final int kind;
    public final ActivityBase target;
    /**
     * Created in onPreExecute and dismissed in populateList. AsyncTask always runs onPreExecute
     * first, so the field is set by the time populateList uses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Scan the sdcard for music files.
     */
    public final void scanMusicFiles() {
        // Runs on the background thread and only stores results on the activity; the views are
        // touched later in populateList on the UI thread.
        switch (this.kind) {
            case 0:
                SongListActivity activity = (SongListActivity) this.target;
                int sharedState = SongListActivity.sharedState;

                activity.getClass();
                ArrayList list = new ArrayList();
                Objects.toString(Environment.getExternalStorageDirectory());
                // No selection clause, so every external audio row is returned, sorted by title
                // ascending. Column indexes are looked up once before the loop.
                Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, null, null, "title ASC");
                int idCol = cursor.getColumnIndex("_id");
                int titleCol = cursor.getColumnIndex("title");
                int displayCol = cursor.getColumnIndex("_display_name");
                int dataCol = cursor.getColumnIndex("_data");
                int durationCol = cursor.getColumnIndex("duration");

                while (cursor.moveToNext()) {
                    String data = cursor.getString(dataCol);
                    // Null or empty paths are skipped. The suffix test is case-sensitive:
                    // "/music/a.mp3" is kept, while "/music/a.MP3" and "/music/a.m4a" are dropped.
                    boolean condition = !TextUtils.isEmpty(data) ? data.endsWith(".mp3") : false;
                    if (condition) {
                        SongInfo item = new SongInfo();
                        cursor.getLong(idCol);
                        cursor.getString(titleCol);
                        // Kind 0 entries carry only the path and the display name.
                        item.path = data;
                        cursor.getLong(durationCol);
                        item.name = cursor.getString(displayCol);
                        list.add(item);
                    }
                }
                cursor.close();

                // The whole list replaces the activity's songs, so rescanning discards the earlier
                // list.
                activity.songs = list;
                if (activity.songs.size() > 0) {
                    // The first song in title order becomes the default selection, both as the
                    // SongInfo and as its path.
                    SongInfo temp1 = (SongInfo) activity.songs.get(0);

                    activity.selectedSong = temp1;
                    activity.selectedPath = activity.selectedSong.path;
                } else {
                    // An empty scan stores the "record" sentinel. populateList then skips the
                    // adapter and shows the no-music toast.
                    activity.selectedPath = "record";
                }
                return;
            case 1:
                MusicListActivity activityM = (MusicListActivity) this.target;
                activityM.getClass();
                ArrayList listMusic = new ArrayList();
                Objects.toString(Environment.getExternalStorageDirectory());

                // Query for audio files on the external storage.
                Cursor cursorM = activityM.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null, "title ASC");
                int idColM = cursorM.getColumnIndex("_id");
                Log.d("fjshdfffffffffj", "musicData.track_Title" + idColM);
                int titleColM = cursorM.getColumnIndex("title");
                int displayColM = cursorM.getColumnIndex("_display_name");
                int dataColM = cursorM.getColumnIndex("_data");
                int durationColM = cursorM.getColumnIndex("duration");

                // Same ".mp3" filter as kind 0, but each entry also records title and duration.
                while (cursorM.moveToNext()) {
                    String dataM = cursorM.getString(dataColM);
                    boolean conditionM = !TextUtils.isEmpty(dataM) ? dataM.endsWith(".mp3") : false;
                    if (conditionM) {
                        SongInfo song = new SongInfo();
                        cursorM.getLong(idColM);
                        song.title = cursorM.getString(titleColM);
                        Log.d("fjshj", "musicData.track_Title" + song.title);
                        song.path = dataM;
                        Log.d("fjshj", "musicData.track_duration" + song.path);
                        song.duration = cursorM.getLong(durationColM);
                        Log.d("fjshj", "musicData.track_duration" + song.duration);
                        song.name = cursorM.getString(displayColM);
                        Log.d("fjshj", "musicData.track_displayName" + song.name);
                        // Entries whose title is exactly "temp" are left out of the list.
                        if (!song.title.equals("temp")) {
                            listMusic.add(song);
                        }
                    }
                }
                cursorM.close();

                activityM.songs = listMusic;
                Log.d("checkmusic", "getmusicfile");
                if (activityM.songs.size() > 0) {
                    // Only the path of the first song is selected here; kind 1 stores no selected
                    // SongInfo.
                    activityM.selectedPath = ((SongInfo) activityM.songs.get(0)).path;
                    Log.d("checkmusic", "if");
                } else {
                    activityM.selectedPath = "record";
                    Log.d("checkmusic", "else");
                }
                return;
            default:
                ActivityRawMusic activityRM = (ActivityRawMusic) this.target;
                // Reads the directory directly, with no extension filter, so every entry it holds
                // becomes a SongInfo of path and name, in the order listFiles returns.
                String path = AppState.musicDirectory;
                activityRM.getClass();
                activityRM.songs = new ArrayList();
                File dir = new File(path);
                File[] files = dir.listFiles();
                // listFiles returns null when the directory is missing or is not a directory. The
                // list then stays empty and selectedPath becomes "record".
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        activityRM.songs.add(new SongInfo(files[i].getPath(), name));
                    }
                }

                activityRM.songs = activityRM.songs;
                Log.d("checkmusic", "getmusicfile");
                if (activityRM.songs.size() > 0) {
                    activityRM.selectedPath = ((SongInfo) activityRM.songs.get(0)).path;
                    Log.d("checkmusic", "if");
                } else {
                    activityRM.selectedPath = "record";
                    Log.d("checkmusic", "else");
                }
        }
    }

    /**
     * Load the Scanned result (Music) to the App. And load it on to the list.
     */
    public final void populateList(Void v) {
        // Runs on the UI thread. When a selection exists, it builds the adapter from the scanned
        // songs, attaches it with a vertical linear layout and default animator, then calls the
        // activity's listener setup and onMusicLoaded in that order.
        switch (this.kind) {
            case 0:
                super.onPostExecute(v);
                this.progressDialog.dismiss();
                // The "record" sentinel is tested instead of the list size. The toast below still
                // checks size, so it appears only for a truly empty list.
                if (!((SongListActivity) this.target).selectedPath.equals("record")) {

                    ((SongListActivity) this.target).adapter = new MusicListAdapter((SongListActivity) this.target, ((SongListActivity) this.target).songs);
                    ((SongListActivity) this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((SongListActivity) this.target).getApplicationContext()));
                    ((SongListActivity) this.target).recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ((SongListActivity) this.target).recyclerView.setAdapter(((SongListActivity) this.target).adapter);
                    // Kind 0 sets up listeners through a static method taking the activity, while
                    // the other kinds call an instance method.
                    SongListActivity.initListeners((SongListActivity) this.target);
                    ((SongListActivity) this.target).onMusicLoaded();
                } else if (((SongListActivity) this.target).songs.size() == 0) {
                    Toast.makeText(((SongListActivity) this.target).getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                super.onPostExecute(v);
                this.progressDialog.dismiss();
                // Same wiring as case 0, for MusicListActivity.
                if (!((MusicListActivity) this.target).selectedPath.equals("record")) {
                    ((MusicListActivity) this.target).adapter = new MusicListAdapter((MusicListActivity) this.target, ((MusicListActivity) this.target).songs);
                    ((MusicListActivity) this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((MusicListActivity) this.target).getApplicationContext()));
                    ((MusicListActivity) this.target).recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ((MusicListActivity) this.target).recyclerView.setAdapter(((MusicListActivity) this.target).adapter);
                    ((MusicListActivity) this.target).initListeners();
                    ((MusicListActivity) this.target).onMusicLoaded();
                } else if (((MusicListActivity) this.target).songs.size() == 0) {
                    Toast.makeText(((MusicListActivity) this.target).getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onPostExecute(v);
                this.progressDialog.dismiss();
                // Same wiring for ActivityRawMusic.
                if (!((ActivityRawMusic) this.target).selectedPath.equals("record")) {
                    ((ActivityRawMusic) this.target).adapter = new MusicListAdapter((ActivityRawMusic) this.target, ((ActivityRawMusic) this.target).songs);
                    ((ActivityRawMusic) this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((ActivityRawMusic) this.target).getApplicationContext()));
                    ((ActivityRawMusic) this.target).recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ((ActivityRawMusic) this.target).recyclerView.setAdapter(((ActivityRawMusic) this.target).adapter);
                    ((ActivityRawMusic) this.target).initListeners();
                    ((ActivityRawMusic) this.target).onMusicLoaded();
                } else if (((ActivityRawMusic) this.target).songs.size() == 0) {
                    Toast.makeText(((ActivityRawMusic) this.target).getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
                }
        }

    }

    /**
     * Parameter order (target, kind) differs from the field order.
     */
    public MusicScanTask(ActivityBase target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
                Void[] songParams = (Void[]) params;
                this.scanMusicFiles();
                break;
            case 1:
                Void[] musicParams = (Void[]) params;
                this.scanMusicFiles();
                break;
            default:
                Void[] rawParams = (Void[]) params;
                this.scanMusicFiles();
        }

        // The null return is what onPostExecute receives and passes on to populateList as its Void
        // argument.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Dispatch is identical for every kind; populateList switches on kind itself.
        switch (this.kind) {
            case 0:
                this.populateList((Void) result);
                break;
            case 1:
                this.populateList((Void) result);
                break;
            default:
                this.populateList((Void) result);
        }

    }

    @Override
    public final void onPreExecute() {
        // Builds the dialog with the activity as its context, so it is shown over that screen
        // before the background scan starts.
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                this.progressDialog = new ProgressDialog((SongListActivity) this.target);
                this.progressDialog.setTitle("Please wait");
                this.progressDialog.setMessage("Loading music...");
                this.progressDialog.show();
                break;
            case 1:
                super.onPreExecute();
                this.progressDialog = new ProgressDialog((MusicListActivity) this.target);
                this.progressDialog.setTitle("Please wait");
                this.progressDialog.setMessage("Loading music...");
                this.progressDialog.show();
                break;
            default:
                super.onPreExecute();
                this.progressDialog = new ProgressDialog((ActivityRawMusic) this.target);
                this.progressDialog.setTitle("Please wait");
                this.progressDialog.setMessage("Loading music...");
                this.progressDialog.show();
        }

    }
}
