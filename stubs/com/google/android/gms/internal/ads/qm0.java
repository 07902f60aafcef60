package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import dialog.DialogParams;

/**
 * Stand-in for the library's alert-dialog builder: collects DialogParams in l and builds a
 * framework AlertDialog from them.
 */
public final class qm0 {
    public final Object l;

    public qm0(Context context) {
        this.l = new DialogParams(context);
    }

    /** The positive button, worded "OK"; a null listener only closes the dialog. */
    public final qm0 u(DialogInterface.OnClickListener listener) {
        DialogParams params = (DialogParams) this.l;
        params.positiveText = params.context.getText(android.R.string.ok);
        params.positiveListener = listener;
        return this;
    }

    public final AlertDialog n() {
        DialogParams params = (DialogParams) this.l;
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable);
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        return builder.create();
    }
}
