/*
 * Builds a full-screen test screen that plays an animated scene with a birthday song. onCreate
 * lays out a white FrameLayout with centred blue text, wraps a single AnimScene in a Movie, and
 * creates an Engine whose renderer is a RendererSurface sized to the display. The raw song
 * resource is loaded into the engine's music player before the movie is loaded. The engine's event
 * listener is set, and start is called only after this setup is done.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.ActivityAnimation;

import common.IndexedListener;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import movie.Movie;

import render.Renderer;

import scene.BasicScene;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import animation.AnimScene;
import animation.RendererSurface;

import java.io.IOException;
import java.util.ArrayList;

import videoengine.Engine;
import videoengine.MusicHolder;

public class AnimActivity extends Activity {
    public TextView textView;
    /**
     * Untyped list of the scenes handed to the Movie. Here it holds one AnimScene with duration
     * 15000.
     */
    public ArrayList scenes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(0xFFFFFFFF);
        setContentView(frameLayout);

        textView = new TextView(this);
        textView.setText("testtesttest");
        textView.setTextColor(0xFF0000FF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        textView
                .setTag("text");
        textView.setGravity(Gravity.CENTER);
        frameLayout.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        scenes = new ArrayList();
        BasicScene scene1 = new AnimScene();
        scene1.duration=15000;
        scenes.add(scene1);
        Movie proj = new Movie(new Movie((ArrayList) null), scenes);

        Engine engine = new Engine(this.getApplicationContext());
        Renderer mRendererSurface = new RendererSurface();
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // The renderer covers the whole display in pixels, for example 0,0 to 1080,1920 on a
        // 1080x1920 screen.
        mRendererSurface.setBounds(0, 0, metrics.widthPixels, metrics.heightPixels);
        mRendererSurface.engineReference = this;

        engine.renderer = mRendererSurface;

        // The Engine may already hold a project when it is created. If so, that project gets the
        // same renderer, so both point at one surface until loadProject replaces the project
        // below.
        Movie currentProject = engine.project;
        if (currentProject != null) {
            currentProject.renderer = mRendererSurface;
            mRendererSurface.attachProject(currentProject);
        }

        AssetFileDescriptor fd1 = getResources().openRawResourceFd(R.raw.happybirthday);

        MusicHolder musicPlayer = engine.musicPlayer;
        // MediaPlayer accepts a new data source only after reset returns it to the idle state.
        // The track is its part of the package file; the descriptor is closed once it is read.
        try (fd1) {
            musicPlayer.player.reset();
            musicPlayer.player.setDataSource(fd1.getFileDescriptor(), fd1.getStartOffset(), fd1.getLength());
            musicPlayer.player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed load is reported through the player's error listener with MEDIA_ERROR_IO,
            // as a playback error would be. With no listener set, the failure is only printed.
            MediaPlayer.OnErrorListener errorListener = musicPlayer.errorListener;
            if (errorListener != null) {
                errorListener.onError(musicPlayer.player, MediaPlayer.MEDIA_ERROR_IO, 0);
            }
        }

        engine.loadProject(proj);
        engine.eventListener = new IndexedListener(this, 21, engine);
        engine.start();
    }
}
