/*
 * Listens to two kinds of editor seek bars, chosen by a mode number given together with an owner
 * object whose type depends on that mode. In mode 0 the bar picks a tab: each change stores the
 * index in AppState, and on release the chosen tab label turns pink, the other six turn white and
 * playback restarts. In any other mode the bar scrubs playback: touch pauses the active
 * ProgressController, each change updates the time label and shared progress, and release seeks
 * the owner controller and resumes. The callbacks pass state through static fields of AppState,
 * ActivityVideoEditor and ProgressController.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import text.TextColorHelper;
import app.player.ProgressController;
import state.AppState;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    
    public final int mode;
    /**
     * Cast to ActivityVideoEditor in mode 0 and to ProgressController otherwise, so an owner of
     * the wrong type for its mode fails with ClassCastException only when the user releases the
     * bar.
     */
    public final Object owner;

    public SeekBarChangeHandler(int type, Object owner) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only the index is stored while dragging; the colour update waits for
                // onStopTrackingTouch, which reads this value back.
                AppState.selectedTab = progress;
                break;
            default:
                // Runs for every change, including ones not made by the user, because fromUser is
                // ignored.
                ActivityVideoEditor.progressTimeText.setText(ProgressController.formatProgress(progress));
                AppState.playbackProgress = progress;
                Log.d("xxx", "Progress " + AppState.playbackProgress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                break;
            default:
                // Pauses the shared active controller as soon as dragging starts, and
                // onStopTrackingTouch resumes it, so touch start and release must come in pairs.
                ProgressController.active.pause();
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // Reads the index saved by onProgressChanged rather than calling
                // seekBar.getProgress(); an index outside 0 to 6 changes no colours but still
                // restarts playback below.
                int tabIdx = AppState.selectedTab;
                ActivityVideoEditor act = (ActivityVideoEditor) owner;
                // These are colour resource IDs, which applyColor resolves through the editor's
                // static context.
                int focusColor = R.color.colorPink;
                int normalColor = R.color.colorWhite;
                // Highlight the selected tab and reset the others
                if (tabIdx == 0) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 1) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 2) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 3) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 4) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 5) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.seventhTabText);
                } else if (tabIdx == 6) {
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, focusColor, act.seventhTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.firstTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.thirdTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fourthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.fifthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.sixthTabText);
                    TextColorHelper.applyColor(ActivityVideoEditor.activityContext, normalColor, act.secondTabText);
                }
                {
                    // This block sits after the if chain, so playback restarts and the pause icon
                    // appears whichever tab was chosen.
                    ActivityVideoEditor.videoPlayer.play();
                    ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.vec_sb_pause_circle);
                }
                break;
            default:
                Log.d("sdaaaaaaaa", "2 :" + seekBar.getProgress());
                ProgressController pc = (ProgressController) owner;
                // The assignment stores the bar value in the controller's progress field and
                // passes the same value to seekTo; for example, releasing at 1500 sets progress to
                // 1500 and seeks to 1500.
                pc.seekTo(pc.progress = seekBar.getProgress());
                AppState.playbackProgress = pc.progress;
                // Mirrors the new position into the editor's main progress bar; setProgress also
                // fires that bar's change listener if one is attached and the value differs.
                ActivityVideoEditor.progressSeekBar.setProgress(AppState.playbackProgress);
                // The controller is marked as playing before resuming, so its flag matches the
                // pause icon set below.
                pc.playing = true;
                // Resumes the static active controller, which need not be the same instance as the
                // owner that was just sought.
                ProgressController.active.resume();
                ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.vec_sb_pause_circle);
                break;
        }
    }
}
