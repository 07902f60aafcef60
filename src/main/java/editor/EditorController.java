/*
 * Sets up the video editor's slideshow and keeps it in static fields that other classes read. The
 * constructor turns each path in AppState.selectedPhotos into an ImageRequest and builds a
 * FilterRenderer that draws into the preview ImageView. It creates one MoviePlayer, also stored in
 * VideoHelper and ActivityVideoEditor, attaches a ProgressController, rebuilds the movie with
 * AppState.transitionType, loads the default music and then prepares the player. startPreview runs
 * once the player is ready. A new instance overwrites every static field.
 */
package editor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;

import movie.Movie;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import java.util.ArrayList;

import app.image.ImageRequest;
import app.player.ProgressController;
import app.toolbar.MultiTypeHelper;
import app.video.VideoHelper;
import calls.ActiveEditor;
import movie.MoviePlayer;
import picker.FilterListener;
import picker.TransferListener;
import render.FilterRenderer;
import state.AppState;
import movie.MovieFactory;

/** Builds the editor's slideshow from the chosen photos and keeps its player, renderer and music. */
public class EditorController implements TransferListener, FilterListener {
    public static FilterRenderer renderer;
    public static MoviePlayer moviePlayer;
    public static Movie movie;
    public static String selectedMusic;
    public static Activity activity;

    public EditorController(ActivityVideoEditor editor, ImageView preview) {
        activity = editor;
        ActiveEditor.activity = editor;
        // null here marks that no track has been picked, so the default music is playing.
        selectedMusic = null;
        ArrayList photos = new ArrayList();
        // String.valueOf turns each entry into text, so an entry that is not a String still
        // becomes a path string.
        for (Object path : AppState.selectedPhotos) {
            photos.add(new ImageRequest(editor, String.valueOf(path)));
        }
        renderer = new FilterRenderer();
        renderer.view = preview;
        // The preview shows renderer.output, the bitmap the renderer draws into.
        preview.setImageBitmap(renderer.output);
        // A single player instance is stored in three static fields, so every holder controls the
        // same playback.
        moviePlayer = VideoHelper.player = ActivityVideoEditor.videoPlayer = new MoviePlayer(renderer);
        new ProgressController(moviePlayer);
        movie = MovieFactory.rebuild(new Movie(photos), AppState.transitionType);
        moviePlayer.setMovie(movie);
        // This has to follow the player assignment, because loadDefaultMusic reads the static
        // moviePlayer.
        loadDefaultMusic();
        moviePlayer.listener = new MultiTypeHelper(4, moviePlayer);
        // prepare is called last, once the movie, music and listener are all set.
        moviePlayer.prepare();
    }

    public static void loadDefaultMusic() {
        moviePlayer.setMusic(MediaPlayer.create(activity, R.raw.happybirthday));
        // MediaPlayer.create returns null when the resource cannot be prepared, so looping is only
        // set on a real player.
        if (moviePlayer.music != null) {
            moviePlayer.music.setLooping(true);
        }
    }

    /** The player is prepared: the bar spans the movie and playback starts. */
    public static void startPreview() {
        // The seek bar's range becomes the movie's duration, so bar positions map directly to
        // player positions.
        ActivityVideoEditor.progressSeekBar.setMax(moviePlayer.duration());
        ProgressController.instance.resume();
        ActivityVideoEditor.playButton.setImageResource(R.drawable.vec_sb_pause_circle);
    }
}
