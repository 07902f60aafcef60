/*
 * Turns gestures into actions on one of two views, chosen by mode. Mode 0 feeds flings on a
 * WaveformView into its SongListActivity's scroll state. Mode 1 zooms a GestureCropImageView on
 * double tap and pans it on scroll. Any gesture a method does not handle in the current mode falls
 * through to the default SimpleOnGestureListener behaviour.
 */
package app.audio.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.WaveformView;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public int mode = 0;

    public final View view;

    /**
     * The crop-image constructor uses mode 1.
     */
    public ViewGestureListener(GestureCropImageView gestureCropImageView) {
        this(gestureCropImageView, 1);
    }

    public ViewGestureListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        if (mode == 1) {
            GestureCropImageView gestureCropImageView = (GestureCropImageView) this.view;
            float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float maxScale = gestureCropImageView.getMaxScale();
            // Clamps the target scale so the zoom stops at the view's maximum. For example, a
            // target of 3 with a max of 2.5 and a current scale of 1 passes a change of 1.5.
            if (doubleTapTargetScale > maxScale) {
                doubleTapTargetScale = maxScale;
            }
            float currentScale = gestureCropImageView.getCurrentScale();
            // The runnable gets the start scale, the scale change and the tap point. It is stored
            // in C and posted to the view's message queue.
            gestureCropImageView.post(gestureCropImageView.C = new b8.b_2(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y));
        }
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (mode == 0) {
            SongListActivity songListActivity = (SongListActivity) ((WaveformView) this.view).listener;
            songListActivity.touchDragging = false;
            // touchDragging is cleared and offsetGoal is pinned to the current offset before the
            // velocity is stored and updateDisplay runs.
            songListActivity.offsetGoal = songListActivity.offset;
            // Negated and cut to an int, so a leftward fling with velocityX -800.5 gives a
            // flingVelocity of 800.
            songListActivity.flingVelocity = (int) (-velocityX);
            songListActivity.updateDisplay();
            return true;
        }
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        if (mode == 1) {
            ((GestureCropImageView) this.view).c(-distanceX, -distanceY);
            return true;
        }
        return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }
}
