/*
 * Covers the start of the app: the launcher's timed hand-off, the first-run permission screen, the
 * menu buttons, the exit dialog and the app-open ad hook. The main looper is paused, so idle(ms)
 * advances its clock to run delayed work. next() takes the next started activity off the shadow's
 * queue, so each call consumes one start. The permission tests finish with a fresh launch() to
 * show that the answer carries over to later starts.
 */
package start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import ads.AppOpenManager;
import app.fullscreen.FullScreenAd;
import app.listeners.LauncherRunnable;
import callback.IndexedCallback;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.ApplicationClass;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.*;
import java.time.Duration;
import java.util.ArrayList;
import mobileads.AdsSettingsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void idle(long ms) {
        // Runs every main-looper task due within the next ms milliseconds, including delayed
        // posts; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order and end with null.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the app as the launcher icon does and gives the screen it opens. */
    private static String launch() {
        // Nothing may start during setup; only after 2000 ms has the launcher finished and chosen
        // its next screen.
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        assertNull(next(launcher));
        idle(2000);
        assertTrue(launcher.isFinishing());
        return next(launcher);
    }

    @Test
    public void firstStartOpensPermissionScreenAlsoAfterAnAd() {
        assertEquals(StoragePermissionsActivity.class.getName(), launch());

        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        // Sets a loaded ad and runs the launcher's runnable directly, to check that the path taken
        // after an ad still leads to the permission screen.
        launcher.loadedAd = new FullScreenAd();
        new LauncherRunnable(launcher, 1).run();
        assertTrue(launcher.isFinishing());
        assertEquals(StoragePermissionsActivity.class.getName(), next(launcher));
    }

    /**
     * Builds the permission screen, presses the given button on its latest AlertDialog, then idles
     * to run work the click posted.
     */
    private static StoragePermissionsActivity permissionScreen(int button) {
        StoragePermissionsActivity screen = Robolectric.buildActivity(StoragePermissionsActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(0);
        return screen;
    }

    @Test
    public void answeredPermissionScreenOpensMenuNowAndOnLaterStarts() {
        StoragePermissionsActivity screen = permissionScreen(DialogInterface.BUTTON_POSITIVE);
        // The positive answer must request permissions that include READ_MEDIA_IMAGES.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains("android.permission.READ_MEDIA_IMAGES"));
        // The permission request is itself a started activity with this action; reading it here
        // consumes it, so next(screen) then sees the menu.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // All three results are -1, the platform's PERMISSION_DENIED; the menu must open even when
        // everything is refused.
        screen.onRequestPermissionsResult(1, asked, new int[]{-1, -1, -1});
        assertEquals(ActivityMenu.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
        // A later start skips the permission screen because it has been answered.
        assertEquals(ActivityMenu.class.getName(), launch());
    }

    @Test
    public void notNowOpensMenuButAsksAgainNextStart() {
        StoragePermissionsActivity screen = permissionScreen(DialogInterface.BUTTON_NEGATIVE);
        // Not now also opens the menu, but the next start shows the permission screen again.
        assertEquals(ActivityMenu.class.getName(), next(screen));
        assertEquals(StoragePermissionsActivity.class.getName(), launch());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        // Parallel arrays: clicking ids[i] must start screens[i]; two pairs share a destination.
        int[] ids = {R.id.btnStart, R.id.btnCreate, R.id.btnPrivacy, R.id.btnMyCreation, R.id.btnMyVideos};
        Class<?>[] screens = {ActivityImageSelection.class, ActivityImageSelection.class, ActivityPrivacyPolicy.class,
                ActivityMyVideo.class, ActivityMyVideo.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            // Consuming each start here means every click is checked on its own.
            assertEquals(screens[i].getName(), next(menu));
        }

        menu.findViewById(R.id.btnMoreApps).performClick();
        // With no activity able to handle the link, the button must start nothing.
        assertNull("no store app, nothing opens", next(menu));
        // Registers an activity with a VIEW, DEFAULT, https filter so the store link resolves and
        // can be started.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(new ComponentName("store", "store.Page"));
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "store.Page"), filter);
        menu.findViewById(R.id.btnMoreApps).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The link must point at the store host the test expects.
        assertEquals("play.google.com", store.getData().getHost());

        ActivityPrivacyPolicy privacy = Robolectric.buildActivity(ActivityPrivacyPolicy.class).setup().get();
        // The first TextView found under the content view must show the privacy text.
        TextView text = findText(privacy.findViewById(android.R.id.content));
        assertEquals(privacy.getString(R.string.privacy_text), text.getText().toString());
    }

    /**
     * Depth-first, pre-order search returning the first TextView or null. Buttons extend TextView,
     * so one placed before the text would be returned instead.
     */
    private static TextView findText(android.view.View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        // Back must open the exit dialog; No dismisses it and keeps the menu open.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnExitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes dismisses the dialog and finishes the menu.
        dialog.findViewById(R.id.btnExitYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void appStartInitialisesAdsAndForegroundAsksForAppOpenAd() {
        // Application start must already have finished ads initialisation and left no listeners
        // waiting.
        AdsSettingsManager ads = AdsSettingsManager.getInstance();
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        assertTrue(ads.initListeners.isEmpty());

        ArrayList<Activity> asked = new ArrayList<>();
        // Replaces the static manager with one that records each activity asked about and checks
        // the callback targets this manager, then delegates.
        ApplicationClass.adManager = new AppOpenManager() {
            @Override
            public void showAdIfAvailable(Activity activity, IndexedCallback callback) {
                asked.add(activity);
                assertSame(this, callback.target);
                super.showAdIfAvailable(activity, callback);
            }
        };
        ActivityController<ActivityLauncher> launcher = Robolectric.buildActivity(ActivityLauncher.class).setup();
        // While the launcher's splash is in front, no ad is asked for.
        assertTrue("not over the splash", asked.isEmpty());
        ActivityController<ActivityMenu> menu = Robolectric.buildActivity(ActivityMenu.class).setup();
        // Stopping the launcher while the menu is still started does not count as the app leaving
        // the foreground.
        launcher.pause().stop();
        assertTrue("still in front", asked.isEmpty());
        // Stopping the menu sends the app to the background; bringing it back after 1 s must ask
        // exactly once, for the menu.
        menu.pause().stop();
        idle(1000);
        menu.restart().start().resume();
        assertEquals(1, asked.size());
        assertSame(menu.get(), asked.get(0));
    }
}
