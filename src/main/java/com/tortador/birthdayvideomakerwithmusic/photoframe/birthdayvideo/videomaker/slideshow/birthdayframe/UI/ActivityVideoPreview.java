/*
 * Plays the video at the path passed in, behind a loading dialog; VideoPreparedListener and
 * VideoCompletionListener both receive this activity.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import app.listeners.VideoCompletionListener;
import app.listeners.VideoPreparedListener;
import app.toolbar.ActivityBase;

/**
 * Plays the video at the "Video_Path" extra behind a loading dialog; play starts it again after it ends.
 */
public class ActivityVideoPreview extends ActivityBase {
    public ProgressDialog loadingDialog;
    public VideoView videoView;
    public View playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        videoView = findViewById(R.id.video_view);
        playButton = findViewById(R.id.btn_play);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.video_loading));
        // Back cannot dismiss the loading dialog; only code can.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        playButton.setOnClickListener(v -> {
            playButton.setVisibility(View.GONE);
            videoView.start();
        });
        // Set before the path is given so the listeners are in place when preparation ends.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setVideoPath(getIntent().getStringExtra("Video_Path"));
        // VideoView holds this start request and begins playback once the video is prepared.
        videoView.start();
    }
}
