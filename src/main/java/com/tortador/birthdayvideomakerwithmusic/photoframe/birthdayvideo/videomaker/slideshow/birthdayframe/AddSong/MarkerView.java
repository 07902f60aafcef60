/*
 * Draws a focusable handle that moves one end of a selection range by D-pad keys or by dragging.
 * All state lives in the listener, which each handler casts to SongListActivity. The handlers
 * change its startPos and endPos, keep them within clampPosition or maxPos, and aim its scroll at
 * the moved marker. Then they call updateDisplay. Moving the start marker shifts the whole range,
 * while moving the end marker changes only the range's length.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import listener.MarkerListener;

/**
 * A focusable marker handle that can be moved by touch or D-pad keys.
 */

public class MarkerView extends AppCompatImageView {
    public MarkerListener listener;
    /**
     * Counts repeated key-down events while a key is held, so movement speeds up. onKeyUp sets it
     * back to 0.
     */
    public int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFocusable(true);

        keyRepeatCount = 0;
        listener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The step grows with the square root of half the repeat count. Counts 1 to 7 give a step
        // of 1 or 2; count 7 gives 7/2+1=4, so a step of 2. Count 16 gives 9, so a step of 3.
        int numRepeats = ++keyRepeatCount / 2 + 1;

        int velocity = (int) Math.sqrt(numRepeats);
        if (listener == null) {
            return super.onKeyDown(keyCode, msg);
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            SongListActivity activity = (SongListActivity) listener;
            activity.keyDown = true;
            if (this == activity.startMarker) {
                int oldStartPos = activity.startPos;
                activity.startPos = activity.clampPosition(oldStartPos - velocity);
                // The end moves by the distance the start actually moved after clamping, so the
                // range keeps its length. For example, start 5 and end 20 with a step of 2 become
                // 3 and 18.
                activity.endPos = activity.clampPosition(activity.endPos - (oldStartPos - activity.startPos));
                // The scroll goal is half a view width left of the marker. For example, startPos
                // 500 with viewWidth 400 gives a goal of 300.
                activity.setOffsetGoal(activity.startPos - activity.viewWidth / 2);
                activity.updateDisplay();
            }
            if (this == activity.endMarker) {
                // When the markers coincide, pushing the end left drags the start along with it,
                // so the two stay together.
                if (activity.endPos == activity.startPos) {
                    activity.startPos = activity.clampPosition(activity.startPos - velocity);
                    activity.endPos = activity.startPos;
                } else {
                    activity.endPos = activity.clampPosition(activity.endPos - velocity);
                }
                activity.setOffsetGoal(activity.endPos - activity.viewWidth / 2);
                activity.updateDisplay();
            }
            activity.updateDisplay();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            SongListActivity activity = (SongListActivity) listener;
            activity.keyDown = true;
            if (this == activity.startMarker) {
                int oldStartPos = activity.startPos;
                activity.startPos = oldStartPos + velocity;
                if (activity.startPos > activity.maxPos) {
                    activity.startPos = activity.maxPos;
                }
                // The end shifts by the start's capped movement and is then capped itself, so the
                // range can shrink at the right edge. For example, start 90 and end 98 with maxPos
                // 100 and a step of 3 become 93 and 100.
                activity.endPos += activity.startPos - oldStartPos;
                if (activity.endPos > activity.maxPos) {
                    activity.endPos = activity.maxPos;
                }
                activity.setOffsetGoal(activity.startPos - activity.viewWidth / 2);
                activity.updateDisplay();
            }
            if (this == activity.endMarker) {
                activity.endPos += velocity;
                if (activity.endPos > activity.maxPos) {
                    activity.endPos = activity.maxPos;
                }
                activity.setOffsetGoal(activity.endPos - activity.viewWidth / 2);
                activity.updateDisplay();
            }
            activity.updateDisplay();
            return true;
        }
        // The centre key is consumed so it does nothing and does not reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        // Releasing any key resets the speed-up and clears keyDown before the display is
        // refreshed.
        keyRepeatCount = 0;
        if (listener != null) {
            SongListActivity activity = (SongListActivity) listener;
            activity.keyDown = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                requestFocus();
                SongListActivity activity = (SongListActivity) listener;
                activity.touchDragging = true;
                // The raw screen X and both positions are saved at touch-down. Each move is then
                // measured from this point, not from the previous move.
                activity.touchStart = event.getRawX();
                activity.touchInitialStartPos = activity.startPos;
                activity.touchInitialEndPos = activity.endPos;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                SongListActivity activity = (SongListActivity) listener;
                float delta = event.getRawX() - activity.touchStart;
                if (this == activity.startMarker) {
                    // Dragging the start marker slides both ends by the same delta, each clamped
                    // on its own.
                    activity.startPos = activity.clampPosition((int) (activity.touchInitialStartPos + delta));
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                } else {
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                    // The end marker cannot be dragged below the start marker.
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.updateDisplay();
                break;
            }
            case MotionEvent.ACTION_UP: {
                SongListActivity activity = (SongListActivity) listener;
                activity.touchDragging = false;
                if (this == activity.startMarker) {
                    activity.setOffsetGoal(activity.startPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                } else {
                    activity.setOffsetGoal(activity.endPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                }
                break;
            }

        }

        // Every touch event is consumed, so this view keeps receiving the move and up events that
        // follow a down.
        return true;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect) {
        // Gaining focus, for example through requestFocus at touch-down, tells the activity which
        // marker is active.
        if (gainFocus && listener != null) {
            ((SongListActivity) listener).onMarkerFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

}
