/*
 * Handles clicks for several kinds of list row, with the branch fixed by the action code given at
 * construction. The branches are: ask before deleting a video file, open the picture editor for a
 * photo, remove a selected photo, set the filter the renderer draws, or change the slideshow
 * transition and rebuild the preview. The owner adapter, the row position and a payload are stored
 * at construction and read on the click; the payload's type depends on the action. The branches
 * read and write static state in ShowSelectedPhotosActivity, EditorController and AppState rather
 * than state kept in the listener.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieFilterView;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget.MovieTransferView;

import app.listeners.DismissClickListener;
import editor.EditorController;
import editor.PreviewPlayerListener;
import filter.BrushFilter;
import filter.LookupFilter;
import filter.MonoFilter;
import filter.MovieFilter;
import filter.OverlayFilter;
import filter.ToneFilter;
import movie.Movie;
import movie.MoviePlayer;
import picker.FilterListener;
import picker.FilterOption;
import picker.FilterSwitchMap;
import picker.OptionAdapter;
import picker.TransferListener;
import picker.TransferOption;
import recycler.ItemAdapter;
import render.FilterRenderer;
import state.AppState;
import util.Enums;
import movie.MovieFactory;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance is built per bound row, and all its fields are final, so a row's position is the
 * one it had when the listener was made.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ItemAdapter owner;
    public final int position;
    /**
     * The payload must match the action: a File for 0, a String path for 1, a Dialog for 2, a
     * FilterOption for 3 and a TransferOption otherwise. A mismatch throws ClassCastException in
     * onClick.
     */
    public final Object payload;

    public ActionClickListener(ItemAdapter owner, int position, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    /**
     * The MediaAdapter2 constructor always sets action 0 with the video file as payload; note that
     * it takes the file before the position, unlike the general constructor.
     */
    public ActionClickListener(MediaAdapter2 mediaAdapter2, File file, int i) {
        this.action = 0;
        this.owner = mediaAdapter2;
        this.payload = file;
        this.position = i;
    }

    /** The delete prompt's dialog, centred and closed by a touch outside it. */
    public static Dialog newDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dailog_delete);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        // Copies the current window attributes first so only the size changes, giving a
        // full-width dialog sized to its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    // action: 0 asks before deleting a video, 1 opens the picture editor, 2 removes a selected photo,
    // 3 applies a filter, anything else applies a transition.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // In this branch the owner must be a MediaAdapter2, whose context is used to build
                // the dialog and read the prompt text.
                MediaAdapter2 mediaAdapter2 = (MediaAdapter2) owner;
                File file = (File) payload;
                Context context = mediaAdapter2.context;
                Dialog dialog = newDeleteDialog(context);
                ((TextView) dialog.findViewById(R.id.delete_text))
                        .setText(context.getResources().getString(R.string.delete_alert2));
                // Yes gets a DeleteClickListener holding this same dialog so it can close it after
                // deleting; No gets a DismissClickListener with code 2.
                dialog.findViewById(R.id.tv_yes).setOnClickListener(new DeleteClickListener(mediaAdapter2, file, position, dialog));
                dialog.findViewById(R.id.tv_no).setOnClickListener(new DismissClickListener(mediaAdapter2, 2, dialog));
                dialog.show();
                return;
            }
            case 1: {
                String path = (String) payload;
                // The position goes into the activity's static field and is also sent as the
                // "position" extra, and request code 1001 lets the activity's result callback
                // recognise this launch.
                ShowSelectedPhotosActivity.selectedPosition = position;
                // ShowSelectedPhotosActivity.instance must be set, since it is both the intent's
                // context and the activity that starts the editor.
                Intent intent = new Intent(ShowSelectedPhotosActivity.instance, ActivityPictureEditor.class);
                intent.putExtra("editImage", path);
                intent.putExtra("position", ShowSelectedPhotosActivity.selectedPosition);
                ShowSelectedPhotosActivity.instance.startActivityForResult(intent, 1001);
                return;
            }
            case 2: {
                // A photo is removed only while more than three are selected: with 4 photos one
                // click leaves 3, and a further click only closes the dialog. The photos list and
                // AppState.selectedPaths are cut at the same index, so they must stay aligned.
                if (ShowSelectedPhotosActivity.photos.size() > 3) {
                    ArrayList photos = ShowSelectedPhotosActivity.photos;
                    photos.remove(position);
                    AppState.selectedPaths.remove(position);
                    ShowSelectedPhotosActivity.adapter.notifyDataSetChanged();
                }
                ((Dialog) payload).dismiss();
                return;
            }
            case 3: {
                MovieFilterView filterView = (MovieFilterView) ((OptionAdapter) owner).host;
                // The selection moves even when no listener is attached, so the highlight follows
                // the click in any case.
                filterView.selectedPosition = position;
                FilterListener filterListener = filterView.listener;
                if (filterListener != null) {
                    FilterOption option = (FilterOption) payload;
                    FilterRenderer renderer = EditorController.renderer;
                    MovieFilter filter;
                    // TYPE_INDEX maps the ordinal of the option's type to a case number; cases 5
                    // to 9 are LookupFilter with arguments 1 to 5, and any unmapped type gives
                    // null, which clears the filter.
                    switch (FilterSwitchMap.TYPE_INDEX[Enums.ordinal(option.type)]) {
                        case 1:
                            filter = new ToneFilter();
                            break;
                        case 2:
                            filter = new MonoFilter();
                            break;
                        case 3:
                            filter = new BrushFilter();
                            break;
                        case 4:
                            filter = new OverlayFilter();
                            break;
                        case 5:
                            filter = new LookupFilter(1);
                            break;
                        case 6:
                            filter = new LookupFilter(2);
                            break;
                        case 7:
                            filter = new LookupFilter(3);
                            break;
                        case 8:
                            filter = new LookupFilter(4);
                            break;
                        case 9:
                            filter = new LookupFilter(5);
                            break;
                        default:
                            filter = null;
                            break;
                    }
                    // The new filter, or null, is written while holding the renderer's filterLock.
                    synchronized (renderer.filterLock) {
                        renderer.currentFilter = filter;
                    }
                }
                ((MovieFilterView) ((OptionAdapter) owner).host).adapter.notifyDataSetChanged();
                return;
            }
            default: {
                OptionAdapter optionAdapter = (OptionAdapter) owner;
                MovieTransferView transferView = (MovieTransferView) optionAdapter.host;
                transferView.selectedPosition = position;
                TransferListener transferListener = transferView.listener;
                if (transferListener != null) {
                    TransferOption option = (TransferOption) payload;
                    // The listener must be the EditorController; it is passed to the new
                    // PreviewPlayerListener further down.
                    EditorController controller = (EditorController) transferListener;
                    // The type is stored in AppState before the rebuild, which reads it from
                    // there.
                    AppState.transitionType = option.type;
                    MoviePlayer player = EditorController.moviePlayer;
                    String message;
                    if (player != null) {
                        // When the player's state is 2 or higher, it is stopped and rewound to 0
                        // before the movie is swapped.
                        if (player.state >= 2) {
                            player.stop();
                            player.seekTo(0);
                        }
                        message = "mPhotoMovie is null";
                        // If the rebuild throws, setMovie is skipped, so the player keeps its
                        // previous movie and the preset message is logged with the exception.
                        try {
                            // Rebuild the movie with the chosen transition and hand it to the player.
                            Movie movie = EditorController.movie = MovieFactory.rebuild(
                                    EditorController.movie.source, AppState.transitionType);
                            // EditorController.movie already holds the rebuilt movie when this
                            // runs, so if setMovie throws, the field and the player can hold
                            // different movies.
                            EditorController.moviePlayer.setMovie(movie);
                            message = null;
                        } catch (Exception e) {
                            // reported by the log below
                            message += ": " + e;
                        }
                    } else {
                        // Without a player, only the selection and AppState.transitionType change,
                        // and this message is logged.
                        message = "mPhotoPlayre is null";
                    }
                    if (message != null) {
                        // Logged at debug level under the tag "myTag", only when the rebuild
                        // failed or there was no player.
                        Log.d("myTag", message);
                    }
                    // Music is reattached after every transition change: the chosen track if there
                    // is one, otherwise the default. Without a player only the selection changes.
                    if (player != null) {
                        if (EditorController.selectedMusic != null) {
                            MoviePlayer current = EditorController.moviePlayer;
                            ActivityVideoEditor activity = (ActivityVideoEditor) EditorController.activity;
                            // EditorController.activity must be an ActivityVideoEditor here, since
                            // setMusic is given it as the activity.
                            current.setMusic(activity, EditorController.selectedMusic);
                        } else {
                            EditorController.loadDefaultMusic();
                        }
                        MoviePlayer moviePlayer = EditorController.moviePlayer;
                        // A new PreviewPlayerListener with code 22 replaces any earlier listener
                        // before prepare, so this prepare's callbacks go to it.
                        moviePlayer.listener = new PreviewPlayerListener(22, controller);
                        // prepare runs only after both the movie and the music have been set on
                        // the player.
                        moviePlayer.prepare();
                    }
                }
                ((MovieTransferView) optionAdapter.host).adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
