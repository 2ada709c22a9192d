/*
 * Alert dialog with a fixed message and one confirm button; the callback is read when the button
 * is pressed, so it can be set after construction.
 */
package com.solravex.eipanorama.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.hmkj.awty.R;

/** Offers one action; taking it runs the callback and closes the dialog. */
public class ActionDialog extends AlertDialog {
    private Runnable callback;

    public ActionDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.login_hint));
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> {
            // With no callback set, pressing still closes the dialog.
            if (callback != null) {
                callback.run();
            }
        });
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
