/*
 * Gives the music screen tests two shared steps: waiting on background work while running the main
 * looper, and forcing a RecyclerView layout so its rows exist as child views whose song names can
 * be read.
 */
package music;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waits for the screens' work; reads their lists. */
abstract class MusicTestBase {
    static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    /**
     * Polls up to 500 times, 10 ms apart, running queued main-thread tasks each round, so it waits
     * about five seconds at most and returns without failing if done never becomes true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            main().idle();
        }
        main().idle();
    }

    /**
     * Only rows that fit in the 800 pixel height become children and are read.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_song_name)).getText().toString());
        }
        return names;
    }
}
