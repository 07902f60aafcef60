/*
 * Collects the plain files in VideoHelper's output folder, sorts them by last-modified time,
 * newest first, and shows them through MediaAdapter2 kind 0, with the empty view shown when there
 * are none.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import app.adapter.MediaAdapter2;
import app.toolbar.ActivityBase;
import app.video.VideoHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the videos saved in the app's folder, newest first; shows emptyView when there are none.
 */
public class ActivityMyVideo extends ActivityBase {
    public static View emptyView;
    public RecyclerView recyclerView;
    public MediaAdapter2 adapter;
    public final ArrayList videos = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        emptyView = findViewById(R.id.tv_no_videos);
        recyclerView = findViewById(R.id.rv_videos);
        // listFiles returns null when the folder is missing or cannot be read; that case leaves
        // the list empty.
        File[] files = VideoHelper.outputDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped; only files are listed.
                if (file.isFile()) {
                    videos.add(file);
                }
            }
        }
        // Compares b with a to sort descending: times 100 and 200 order as 200, 100. Long.compare
        // avoids the overflow that subtracting could cause.
        Collections.sort(videos, (a, b) -> Long.compare(((File) b).lastModified(), ((File) a).lastModified()));
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new MediaAdapter2(this, videos, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
