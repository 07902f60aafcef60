/*
 * Runs timed steps on the music trimming screen, working on fields of ActivityRawMusic and
 * rescheduling through its handler. Action 2 is a 100 ms tick: it blanks the start and end time
 * fields when a value was shown and the field has no focus, then posts music.timerRunnable again.
 * Any other code animates the scroll offset. While flingVelocity is non-zero it decays the
 * velocity and moves the offset; otherwise it eases the offset towards offsetGoal. It reposts
 * itself every 10 ms until both settle.
 */
package app.listeners;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

public final class RawMusicRunnable implements Runnable {

    public final int action;
    public final ActivityRawMusic music;

    public RawMusicRunnable(ActivityRawMusic music, int action) {
        this.action = action;
        this.music = music;
    }

    @Override
    public final void run() {
        switch (action) {
            case 2:
                music.getClass();
                if (music.lastStartShown != 0 && !music.startText.hasFocus()) {
                    music.startText.setText("");
                    music.lastStartShown = 0;
                }
                if (music.lastEndShown != 0 && !music.endText.hasFocus()) {
                    music.endText.setText("");
                    music.lastEndShown = 0;
                }
                // The tick reposts music.timerRunnable, not this object, so the loop continues
                // through whatever that field holds.
                music.handler.postDelayed(music.timerRunnable, 100L);
                return;

            default:
                // Holds the activity's monitor so that velocity, offset and goal change as one
                // step with respect to other code locking the same object.
                synchronized (music) {
                    if (music.flingVelocity != 0) {
                        // slow the fling down and move the offset by it
                        int velocity = music.flingVelocity;
                        // Each step takes 80 off the velocity's size and sets it to 0 once it is
                        // within ±80. The offset moves by the velocity from before this decay,
                        // divided by 30. Example: 300 moves the offset by 10 and leaves 220; 220
                        // moves it by 7 and leaves 140; 140 moves it by 4 and leaves 60; 60 moves
                        // it by 2 and leaves 0.
                        if (music.flingVelocity > 80) {
                            ActivityRawMusic musicActivity = music;
                            musicActivity.flingVelocity = musicActivity.flingVelocity - 80;
                        } else if (music.flingVelocity < -80) {
                            ActivityRawMusic musicActivity = music;
                            musicActivity.flingVelocity = musicActivity.flingVelocity + 80;
                        } else {
                            music.flingVelocity = 0;
                        }
                        music.offset += velocity / 30;
                        // Clamping to the range 0 to maxOffset also zeroes the velocity, so a
                        // fling stops at either edge.
                        if (music.offset > music.maxOffset()) {
                            music.offset = music.maxOffset();
                            music.flingVelocity = 0;
                        }
                        if (music.offset < 0) {
                            music.offset = 0;
                            music.flingVelocity = 0;
                        }
                        // Keeping the goal equal to the offset leaves the easing branch nothing to
                        // do after the fling ends.
                        music.offsetGoal = music.offset;
                    } else {
                        // step the offset towards its goal
                        int step = music.offsetGoal - music.offset;
                        // Gaps over 10 move a tenth of the way, using integer division, and
                        // shorter gaps move by 1, so the offset lands exactly on the goal.
                        // Example: a gap of 95 steps by 9, then 8 from 86, and so on until it is
                        // within 10. A gap of -25 steps by -2.
                        if (step > 10) {
                            step /= 10;
                        } else if (step > 0) {
                            step = 1;
                        } else if (step < -10) {
                            step /= 10;
                        } else if (step < 0) {
                            step = -1;
                        }
                        music.offset += step;
                    }
                    // The step comes back in 10 ms while the offset still moves.
                    if (music.flingVelocity != 0 || music.offset != music.offsetGoal) {
                        music.handler.postDelayed(this, 10L);
                    }
                }
        }
    }
}
