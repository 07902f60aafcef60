/*
 * Sets up the slideshow editor. The views and the MoviePlayer are static so listeners and
 * ProgressController can reach them, and one EditorController serves both the transition and
 * filter views. selectTab moves tabSlider and then either shows one of three panels or opens
 * another screen. Tabs 3 to 5 ask for a song, which onActivityResult applies to videoPlayer.
 * videoPlayer is not assigned here, yet onPause, onFrameSelected and onActivityResult use it, so
 * it must be non-null before they run.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieFilterView;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieTransferView;

import app.adapter.MediaAdapter;
import app.listeners.EditorDialogClickListener;
import app.listeners.SeekBarChangeHandler;
import app.listeners.VideoEditorClickListener;
import app.player.ProgressController;
import app.toolbar.ActivityBase;
import editor.EditorController;
import movie.MoviePlayer;

/**
 * The video editor: previews the chosen photos as a slideshow with music; the seven tabs show the
 * transitions, filters and frames or open the music and text screens; export saves the video.
 */
public class ActivityVideoEditor extends ActivityBase {
    public static Context activityContext;
    public static Dialog progressDialog;
    public static ImageView playButton;
    public static ImageView playPauseButton;
    public static TextView progressTimeText;
    public static SeekBar progressSeekBar;
    public static SeekBar seekBar;
    /**
     * Static and never set in this class.
     */
    public static MoviePlayer videoPlayer;
    public TextView firstTabText, secondTabText, thirdTabText, fourthTabText, fifthTabText, sixthTabText, seventhTabText;
    public MovieTransferView transferView;
    public MovieFilterView filterView;
    public RecyclerView frameList;
    public MediaAdapter frameAdapter;
    private SeekBar tabSlider;
    private SeekBarChangeHandler tabHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        activityContext = this;
        // Two static names for the same play ImageView.
        playButton = playPauseButton = findViewById(R.id.iv_play);
        progressTimeText = findViewById(R.id.tv_progress_time);
        // Two static names for the same progress SeekBar.
        progressSeekBar = seekBar = findViewById(R.id.sb_progress);
        transferView = findViewById(R.id.rv_transfer);
        filterView = findViewById(R.id.rv_filter);
        frameList = findViewById(R.id.rv_frames);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new MediaAdapter(this);
        frameList.setAdapter(frameAdapter);
        // Array order gives each tab its index, 0 to 6, which selectTab relies on.
        TextView[] tabs = {firstTabText = findViewById(R.id.tv_tab1), secondTabText = findViewById(R.id.tv_tab2),
                thirdTabText = findViewById(R.id.tv_tab3), fourthTabText = findViewById(R.id.tv_tab4),
                fifthTabText = findViewById(R.id.tv_tab5), sixthTabText = findViewById(R.id.tv_tab6),
                seventhTabText = findViewById(R.id.tv_tab7)};
        tabSlider = findViewById(R.id.sb_tabs);
        tabHandler = new SeekBarChangeHandler(0, this);
        tabSlider.setOnSeekBarChangeListener(tabHandler);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so the lambda captures this tab's index, not the changing
            // loop variable.
            final int tab = i;
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        EditorController controller = new EditorController(this, findViewById(R.id.iv_preview));
        // Transitions and filters share the same controller, which also draws into the preview
        // image.
        transferView.listener = controller;
        filterView.listener = controller;
        // The progress bar reports to ProgressController.instance as read at this moment, under
        // kind 1.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(1, ProgressController.instance));
        playButton.setOnClickListener(new VideoEditorClickListener(this, 1));
        findViewById(R.id.tv_export).setOnClickListener(new VideoEditorClickListener(this, 0));
    }

    private void selectTab(int tab) {
        tabSlider.setProgress(tab);
        // setProgress alone does not count as a user touch, so the stop callback is called
        // directly to make tabHandler act on the new tab.
        tabHandler.onStopTrackingTouch(tabSlider);
        transferView.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        filterView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        frameList.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        // Tab 3 opens device songs, 4 bundled songs and 5 SongListActivity. The request code is
        // the tab number.
        Class[] screens = {MusicListActivity.class, ActivityRawMusic.class, SongListActivity.class};
        if (tab >= 3 && tab <= 5) {
            startActivityForResult(new Intent(this, screens[tab - 3]), tab);
        } else if (tab == 6) {
            // Opened without expecting a result, so its "font" and "color" extras are not read
            // here.
            startActivity(new Intent(this, ActivityFont.class));
        }
    }

    public void onFrameSelected(int position) {
        // frameAdapter.data holds drawable ids. Position 0 clears the frame instead of decoding
        // one.
        int frame = ((int[]) frameAdapter.data)[position];
        EditorController.renderer.frame = position == 0 ? null : BitmapFactory.decodeResource(getResources(), frame);
        // Redraws at the player's current position so the change shows without playing.
        EditorController.renderer.draw(videoPlayer.position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A data Uri takes priority and is resolved through MediaStore; otherwise the "song_path"
        // extra is used. A cancelled screen with no data gives null. The request code is not
        // checked.
        String song = data == null ? null : data.getData() != null ? songPath(data.getData()) : data.getStringExtra("song_path");
        if (resultCode == RESULT_OK && song != null) {
            EditorController.selectedMusic = song;
            videoPlayer.setMusic(this, EditorController.selectedMusic);
            // Seeks to the current position after changing the music so playback continues from
            // the same place.
            videoPlayer.seekTo(videoPlayer.position);
        }
    }

    /** The file of a song the trimmer saved, from its MediaStore row. */
    private String songPath(Uri uri) {
        // A null cursor is allowed in try-with-resources and is just not closed; a row with no
        // value gives null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
        // Resets the icon to play, since playback was just paused.
        playButton.setImageResource(R.drawable.vec_sb_play_circle);
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // Reuses the delete-confirm layout with the leave-editor text; yes and no pass kinds 0 and
        // 1.
        dialog.setContentView(R.layout.dailog_delete);
        ((TextView) dialog.findViewById(R.id.delete_text)).setText(R.string.leave_editor);
        dialog.findViewById(R.id.tv_yes).setOnClickListener(new EditorDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.tv_no).setOnClickListener(new EditorDialogClickListener(this, dialog, 1));
        dialog.show();
    }
}
