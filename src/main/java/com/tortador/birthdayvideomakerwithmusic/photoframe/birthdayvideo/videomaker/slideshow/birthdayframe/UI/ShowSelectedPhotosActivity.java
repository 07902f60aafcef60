/*
 * Lists the photos chosen for the video and lets them be swapped for edited versions. onCreate
 * copies AppState.videoImages into photos, rebuilds AppState.selectedPaths from their paths in the
 * same order and shares that list as selectedPhotos. A MediaAdapter2 shows photos, and the back
 * and next buttons get SelectedPhotosClickListener kinds 0 and 1. onActivityResult writes an
 * edited photo back into both lists at one index. Because the fields are static, the adapter, the
 * listeners and the result handler all see the state of the most recently created screen.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import java.util.ArrayList;

import app.adapter.MediaAdapter2;
import app.listeners.SelectedPhotosClickListener;
import app.toolbar.ActivityBase;
import model.MediaItem;
import state.AppState;

/**
 * Reviews the picked photos: each can be removed (while more than three remain) or edited.
 * photos holds the MediaItems listed; selectedPhotos is AppState.selectedPaths, their paths in
 * the same order, which next hands on to the video editor.
 */
public class ShowSelectedPhotosActivity extends ActivityBase {
    public static ShowSelectedPhotosActivity instance;
    public static ArrayList photos = new ArrayList();
    public static ArrayList selectedPhotos = new ArrayList();
    public static MediaAdapter2 adapter;
    public static int selectedPosition;

    public boolean openedForResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_selected_photos);
        instance = this;
        // True only when the screen was started for a result, since getCallingActivity returns
        // null otherwise.
        openedForResult = getCallingActivity() != null;
        photos = new ArrayList(AppState.videoImages);
        // A fresh list is built so that path i always belongs to photos item i, which the result
        // handler depends on when it replaces both at one index.
        AppState.selectedPaths = new ArrayList();
        for (Object item : photos) {
            AppState.selectedPaths.add(((MediaItem) item).path);
        }
        // This aliases the list rather than copying it, so the set call in onActivityResult also
        // updates AppState.selectedPaths.
        selectedPhotos = AppState.selectedPaths;

        RecyclerView list = (RecyclerView) findViewById(R.id.rv_selected_photos);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MediaAdapter2(this, photos, 1);
        list.setAdapter(adapter);

        findViewById(R.id.tv_back).setOnClickListener(new SelectedPhotosClickListener(this, 0));
        findViewById(R.id.tv_next).setOnClickListener(new SelectedPhotosClickListener(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001 && data != null) {
            // If the result carries no "position" extra, the index last stored in selectedPosition
            // is used instead.
            int position = data.getIntExtra("position", selectedPosition);
            String path = data.getStringExtra("uri_new");
            // Both lists are replaced at the same index so that they stay aligned.
            photos.set(position, new MediaItem(path));
            selectedPhotos.set(position, path);
            adapter.notifyDataSetChanged();
        }
    }
}
