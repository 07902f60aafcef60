/*
 * Receives player callbacks for the video editor. onPrepared calls EditorController.startPreview
 * for every kind, onError only logs, and the preparing, state and position callbacks do nothing.
 * owner is stored but never read here.
 */
package editor;

import android.util.Log;

import editor.EditorController;
import player.PlayerListener;

/** Player listener by kind. 22: the editor's player, which starts the preview once prepared. */
public final class PreviewPlayerListener implements PlayerListener {
    public final int kind;
    public final Object owner;

    public PreviewPlayerListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(int loaded, int total) {
        switch (kind) {
            // Case 22 falls through to default, so any kind starts the preview, and the loaded and
            // total counts are ignored.
            case 22:
            default:
                EditorController.startPreview();
        }
    }

    @Override
    public final void onError() {
        // The failure is only logged, so the preview never starts and nothing is retried.
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public final void onPreparing(float progress) {
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onPositionChanged(int position) {
    }
}
