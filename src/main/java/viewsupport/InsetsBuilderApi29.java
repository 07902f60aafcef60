package viewsupport;

import android.view.WindowInsets;

/** Window insets builder on the platform builder (API 29). */
public class InsetsBuilderApi29 {
    public final WindowInsets.Builder platformBuilder = new WindowInsets.Builder();
}
