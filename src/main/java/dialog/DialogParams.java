package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert dialog is built from: its context, texts, button and whether back cancels it.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
