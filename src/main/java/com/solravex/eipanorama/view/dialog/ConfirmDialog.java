/*
 * Two-button alert dialog whose buttons forward to a listener; the constructor installs default
 * confirm and cancel labels, and setButtonText may replace them later.
 */
package com.solravex.eipanorama.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.hmkj.awty.R;

/** Asks the user to confirm: a title, a text, and a confirm and a cancel button that close it. */
public class ConfirmDialog extends AlertDialog {
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        // Defaults set here, so a caller that never calls setButtonText still gets both buttons.
        setButtonText(context.getString(R.string.confirm), context.getString(R.string.cancel));
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setMessage(content);
    }

    public void setButtonText(String confirmText, String cancelText) {
        // The handlers read the listener field when pressed, so setListener works before or after
        // setButtonText.
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
