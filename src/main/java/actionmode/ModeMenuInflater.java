package actionmode;

import android.content.Context;
import android.view.MenuInflater;

/** Menu inflater of a contextual mode. */
public final class ModeMenuInflater extends MenuInflater {
    public ModeMenuInflater(Context context) {
        super(context);
    }
}
