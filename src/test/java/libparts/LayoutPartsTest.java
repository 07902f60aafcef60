/*
 * Robolectric tests of layout pieces: coordinator params resolving a behavior from its name,
 * one-shot size reporting, child-change counting on pre-draw, a two-mode comparator, SavedState
 * parceling and the carousel debug decoration's drawing area. Each test gets a fresh activity from
 * the field initializer, because JUnit builds a new instance per test.
 */
package libparts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.os.*;
import android.util.SparseArray;
import android.view.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.carousel.*;
import app.layout.*;
import com.google.android.material.carousel.CarouselLayoutManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import prefetch.PrefetchTask;
import res.CoordinatorAttrs;
import sizing.ViewSizeWatcher;

@RunWith(RobolectricTestRunner.class)
public class LayoutPartsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds params as if inflated from XML, at 9px by 9px, with the behavior name in attribute
     * CoordinatorAttrs.LAYOUT[3].
     */
    CoordinatorParams params(String behavior) {
        return new CoordinatorParams(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "9px")
                .addAttribute(android.R.attr.layout_height, "9px").addAttribute(CoordinatorAttrs.LAYOUT[3], behavior).build());
    }

    @Test
    public void behaviorByName() throws Exception {
        // A fully qualified name is instantiated, and the behavior keeps a reference back to the
        // params that created it.
        CoordinatorParams first = params(ViewBehavior.class.getName());
        assertSame(first, first.behavior.params);
        ((Map) CoordinatorLayout.E.get()).put("x.Cached", ViewBehavior.class.getConstructor(CoordinatorLayout.D));
        assertNotNull(params("x.Cached").behavior);
        CoordinatorParams empty = params("");
        // An empty name counts as set but gives no behavior.
        assertTrue(empty.behaviorSet && empty.behavior == null);
        String error = "Could not inflate Behavior subclass ";
        // Per the expected messages, a leading dot is prefixed with the app package, so .No
        // becomes package.No. A bare name is prefixed with androidx.coordinatorlayout.widget.
        assertEquals(error + activity.getPackageName() + ".No", assertThrows(RuntimeException.class, () -> params(".No")).getMessage());
        assertEquals(error + "androidx.coordinatorlayout.widget.No", assertThrows(RuntimeException.class, () -> params("No")).getMessage());
    }

    @Test
    public void preDrawPasses() {
        CoordinatorLayout layout = new CoordinatorLayout(activity);
        View sized = new View(activity);
        sized.setPadding(5, 5, 5, 5);
        layout.addView(sized, -1, 80);
        activity.setContentView(layout);
        List<String> ready = new ArrayList<>();
        ViewSizeWatcher watcher = new ViewSizeWatcher(sized);
        // The callback gets the content size with padding excluded: height 80 - 5 - 5 = 70, and
        // width is the layout width minus 10.
        watcher.getSize((w, h) -> ready.add(w + "x" + h));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList((layout.getWidth() - 10) + "x70"), ready);
        // After one report the watcher clears its callbacks and drops its pre-draw listener.
        assertTrue(watcher.callbacks.isEmpty() && watcher.preDrawListener == null);

        sized.offsetTopAndBottom(10);
        layout.getViewTreeObserver().dispatchOnPreDraw();
        // Moving a child by 10 px makes the next pre-draw pass count it as changed. A second pass
        // with no movement counts none, so the count reflects change since the previous pass.
        assertEquals(1, layout.changedChildren);
        layout.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(0, layout.changedChildren);
    }

    @Test
    public void comparatorOrders() {
        View low = new View(activity), high = new View(activity);
        high.setElevation(8f);
        List<View> views = Arrays.asList(low, high);
        // Mode 0 puts the higher elevation first.
        views.sort(new ViewComparator(0));
        assertEquals(Arrays.asList(high, low), views);

        RecyclerView list = new RecyclerView(activity);
        PrefetchTask detached = task(null, true, 9, 0), far = task(list, false, 5, 30),
                near = task(list, false, 5, 10), slow = task(list, false, 2, 0), urgent = task(list, true, 0, 99);
        List<PrefetchTask> tasks = Arrays.asList(detached, far, slow, near, urgent);
        tasks.sort(new ViewComparator(1));
        // Mode 1 puts urgent tasks that have a RecyclerView first, then orders by higher priority
        // (5 before 2), then by smaller distance (10 before 30). The task with no RecyclerView
        // comes last even though it is urgent with priority 9.
        assertEquals(Arrays.asList(urgent, near, far, slow, detached), tasks);
    }

    static PrefetchTask task(RecyclerView list, boolean urgent, int priority, int distance) {
        PrefetchTask t = new PrefetchTask();
        t.recyclerView = list;
        t.urgent = urgent;
        t.priority = priority;
        t.distance = distance;
        return t;
    }

    @Test
    public void savedStateParcel() {
        Bundle bundle = new Bundle();
        bundle.putInt("n", 7);
        SavedState state = new SavedState(bundle);
        state.childrenStates = new SparseArray();
        state.childrenStates.put(7, bundle);
        SavedState read = roundTrip(state);
        assertEquals(7, ((Bundle) read.superState).getInt("n"));
        assertEquals(7, ((Bundle) read.childrenStates.get(7)).getInt("n"));
        // A null childrenStates is read back as an empty array, not null.
        state.childrenStates = null;
        assertEquals(0, roundTrip(state).childrenStates.size());
    }

    static SavedState roundTrip(SavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing leaves the position at the end.
        parcel.setDataPosition(0);
        return SavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void carouselLines() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new CarouselLayoutManager());
        list.setAdapter(new RecyclerView.Adapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                return new RecyclerView.ViewHolder(new View(activity)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
            }

            public int getItemCount() {
                return 2;
            }
        });
        list.setPadding(0, 10, 0, 20);
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        list.addItemDecoration(decoration);

        list.layout(0, 0, 100, 100);
        decoration.items = Arrays.asList(new KeylineEntry());
        Bitmap lines = draw(list);
        // With padding 10 at the top and 20 at the bottom of a 100 px list, the line at y 50 is
        // expected magenta while padded rows y 5 and y 85 keep the background.
        assertEquals(Color.MAGENTA, lines.getPixel(0, 50));
        assertEquals(Color.WHITE, lines.getPixel(0, 5));
        assertEquals(Color.WHITE, lines.getPixel(0, 85));
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // White fill, so any pixel the view leaves untouched reads as white.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
