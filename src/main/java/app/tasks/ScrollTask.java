/*
 * Runnable posted on the MusicListActivity's handler. Mode 2 clears the start and end text fields
 * when their last values are nonzero and they lack focus, then schedules the activity's refresh
 * runnable again in 100 ms. Any other mode advances the scroll offset by one frame while holding
 * the activity's lock, either from fling velocity or by easing toward offsetGoal, and reposts
 * itself until both settle.
 */
package app.tasks;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;

public final class ScrollTask implements Runnable {
    public final int mode;
    public final MusicListActivity activity;

    public ScrollTask(MusicListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int absEnd;
        int absMin;

        switch (mode) {
            case 2:
                MusicListActivity that = activity;
                that.getClass();
                if (that.lastStartValue != 0 && !that.startText.hasFocus()) {
                    that.startText.setText("");
                    that.lastStartValue = 0;
                }
                if (that.lastEndValue != 0 && !that.endText.hasFocus()) {
                    that.endText.setText("");
                    that.lastEndValue = 0;
                }
                that.handler.postDelayed(that.refreshRunnable, 100L);
                break;
            default:
                synchronized (activity) {
                    // Decay the fling velocity while it moves the offset, otherwise step the offset toward its goal
                    if (activity.flingVelocity != 0) {
                        // Each frame moves the offset by a thirtieth of the velocity and takes 80
                        // off it; e.g. velocity 500 moves 16 and drops to 420, while velocity 50
                        // moves 1 and stops.
                        int l = activity.flingVelocity / 30;
                        if (activity.flingVelocity > 80) {
                            activity.flingVelocity -= 80;
                        } else if (activity.flingVelocity < -80) {
                            activity.flingVelocity += 80;
                        } else {
                            activity.flingVelocity = 0;
                        }
                        activity.offset += l;
                        // The offset stays between 0 and the activity's maxOffset; reaching either
                        // bound ends the fling.
                        if (activity.offset > (absEnd = activity.maxOffset())) {
                            activity.offset = absEnd;
                            activity.flingVelocity = 0;
                        }
                        if (activity.offset < (absMin = 0)) {
                            activity.offset = absMin;
                            activity.flingVelocity = 0;
                        }
                        // Keeping the goal at the offset leaves no easing to do once the fling
                        // ends.
                        activity.offsetGoal = activity.offset;
                    } else {
                        // Eases by a tenth of the remaining distance, at least one unit: 55 away
                        // moves 5, 7 away moves 1, -7 moves -1 and -55 moves -5.
                        int step = activity.offsetGoal - activity.offset;
                        if (step > 10) {
                            step /= 10;
                        } else if (step > 0) {
                            step = 1;
                        } else if (step >= -10) {
                            if (step < 0) {
                                step = -1;
                            }
                        } else {
                            step /= 10;
                        }
                        activity.offset += step;
                    }
                    // The step comes back in 10 ms while the offset still moves.
                    if (activity.flingVelocity != 0 || activity.offset != activity.offsetGoal) {
                        activity.handler.postDelayed(this, 10L);
                    }
                }
        }
    }
}
