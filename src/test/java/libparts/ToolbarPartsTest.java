/*
 * Robolectric tests of action-mode and action-bar pieces. The test class is itself the mode
 * callback and logs each call into events, so tests check callback order as well as view state.
 * idle advances the main looper 2 s so posted and animated work finishes.
 */
package libparts;

import static org.junit.Assert.*;

import actionmode.*;
import android.app.Activity;
import android.content.ClipData;
import android.os.Looper;
import android.view.*;
import androidx.appcompat.widget.*;
import app.toolbar.*;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.time.Duration;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import toolbarsupport.ToolbarMenuListener;
import viewsupport.InsetsBuilderApi30;

@RunWith(RobolectricTestRunner.class)
public class ToolbarPartsTest implements ModeCallback {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    public boolean onPrepareActionMode(ContextualMode mode, MenuModel menu) {
        // Logs whether menu updates are suspended during prepare; add returns true, so prepare
        // always reports true.
        return events.add("prepare " + menu.updatesSuspended);
    }

    public boolean onActionItemClicked(ContextualMode mode, MenuItem item) {
        return events.add("click");
    }

    public void onDestroyActionMode(ContextualMode mode) {
        events.add("destroy");
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void modeFinishesNow() {
        ActionBarController bar = new ActionBarController(activity);
        ActionModeImpl mode = bar.startActionMode(this);
        mode.setTitle(android.R.string.ok);
        mode.setSubtitle("sub");
        // The resource title resolves to OK and is joined with the subtitle.
        assertEquals("OKsub", "" + mode.getTitle() + mode.getSubtitle());
        View custom = new View(activity);
        mode.setCustomView(custom);
        // The custom view is placed inside the controller's contextView.
        assertSame(bar.contextView, mode.getCustomView().getParent());
        assertTrue(mode.onMenuItemSelected(null, null));
        bar.contextView.m = new ActionMenuPresenter();
        mode.onMenuModeChange(null);
        // With a presenter set, a menu mode change is expected to show its overflow.
        assertTrue(bar.contextView.m.overflowShown);

        mode.finish();
        assertNull(custom.getParent());
        mode.invalidate();
        assertFalse(mode.onMenuItemSelected(null, null));
        // invalidate after finish logs nothing, and item selection returns false once the mode is
        // finished.
        assertEquals(Arrays.asList("prepare true", "click", "prepare true", "destroy"), events);
        idle();
        // The container is hidden only after the looper runs, not at finish.
        assertEquals(View.GONE, bar.containerView.getVisibility());
    }

    @Test
    public void modeFinishDeferred() {
        ActionBarController bar = new ActionBarController(activity);
        bar.deferDestroy = bar.translateContent = true;
        ActionModeImpl mode = bar.startActionMode(this);
        idle();
        bar.contentView.setTranslationY(30f);
        mode.finish();
        // With deferDestroy, finish parks the mode in deferredMode and only the start-time prepare
        // is logged. Destroy, and resetting the content translation from 30 to 0, happen after
        // idle.
        assertSame(mode, bar.deferredMode);
        assertEquals(1, events.size());
        idle();
        assertEquals(Arrays.asList("prepare true", "destroy"), events);
        assertEquals(0f, bar.contentView.getTranslationY(), 0f);
    }

    @Test
    public void popupFade() {
        ActionBarHost host = new ActionBarHost(activity);
        new ActionBarPopupShower(host, 1).run();
        assertTrue(host.modePopup.isShowing());
        // Mode 1 shows the popup with the mode view transparent and fades it to 1 during the idle,
        // clearing fadeAnimation at the end.
        assertEquals(0f, host.modeView.getAlpha(), 0f);
        idle();
        assertEquals(1f, host.modeView.getAlpha(), 0f);
        assertNull(host.fadeAnimation);
        host.subDecorInstalled = false;
        host.modeView.setAlpha(0.5f);
        new ActionBarPopupShower(host, 1).run();
        // Without the sub-decor, alpha is set to 1 at once: 0.5 becomes 1 with no looper run.
        assertEquals(1f, host.modeView.getAlpha(), 0f);

        host.openPanels.addAll(Arrays.asList(0, 5, 108));
        host.pendingPanelFlags = 1 | 4096;
        new ActionBarPopupShower(host, 0).run();
        // Mode 0 with flags 1 | 4096 closes panels 0 and 108 and leaves 5 open.
        assertEquals(Collections.singleton(5), host.openPanels);
    }

    @Test
    public void holders() {
        ActionMenuView menuView = new ActionMenuView(activity);
        TypedHolder holder = new TypedHolder(1, menuView);
        menuView.E = new ActionBarController(activity).startActionMode(this);
        holder.onMenuModeChange(null);
        // Two events: the prepare logged when the mode started and one more after the mode change.
        assertEquals(2, events.size());
        menuView.J = new ToolbarMenuListener(new Toolbar(activity));
        assertFalse(holder.onMenuItemSelected(null, null));

        SideSheetBehavior sheet = new SideSheetBehavior(activity, null);
        sheet.m = 300;
        sheet.l = 40;
        sheet.n = 20;
        // Expected inset 300 - 40 - 20 = 240; with m = 50 the difference is -10 and the result is
        // 0.
        assertEquals(240, new TypedHolder(sheet).computeInset());
        sheet.m = 50;
        assertEquals(0, new TypedHolder(sheet).computeInset());

        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), 1).setFlags(1).build();
        TypedHolder content = new TypedHolder(info);
        // Source 1 and flags 1 come back through the holder, summing to 2.
        assertEquals(2, content.getSource() + content.getFlags());
        assertTrue(new MultiTypeHelper(0).data instanceof InsetsBuilderApi30);

        SwipeDismissBehavior swipe = new SwipeDismissBehavior();
        swipe.d = 1;
        new MultiTypeHelper(swipe);
        View view = new View(activity);
        view.layout(0, 0, 40, 10);
        assertTrue(new TypedHolder(1, swipe).perform(view));
        // The test checks only that left plus alpha sums to 40 after perform.
        assertEquals(40 + 0f, view.getLeft() + view.getAlpha(), 0f);
    }
}
