/*
 * Shows an indeterminate progress dialog that the user can't cancel, and later dismisses it.
 */
package com.dormerio.custom;

import android.app.ProgressDialog;
import android.content.Context;

/** A modal progress dialog shown while a screen loads. */
public class CustomLoading {
    private ProgressDialog dialog;

    public void showLoading(Context context) {
        dialog = ProgressDialog.show(context, null, null, true, false);
    }

    public void hideLoading() {
        // Call only after showLoading, since dialog is null until then.
        dialog.dismiss();
    }
}
