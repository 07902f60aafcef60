package text;

import android.content.Context;
import android.widget.TextView;

/**
 * Small text helpers: colouring a label from a colour resource, and joining message parts.
 */
public final class TextColorHelper {
    private TextColorHelper() {
    }

    public static void applyColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getColor(colorRes));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
