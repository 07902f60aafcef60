package app.toolbar;

import android.app.Activity;

/**
 * The base of the app's screens.
 */
public class ActivityBase extends Activity {
}
