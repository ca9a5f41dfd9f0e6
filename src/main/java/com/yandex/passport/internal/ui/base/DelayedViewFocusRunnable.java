/*
 * Runnable that hides the soft keyboard for the held view; BaseFragment.clearViewFocus posts it
 * with a 250 ms delay.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;
import app.bradenix.network.PassportUtilsKt;

public final class DelayedViewFocusRunnable implements Runnable {

    public final View view;

    public DelayedViewFocusRunnable(View view) {
        this.view = view;
    }

    public final void run() {
        View view = this.view;
        int i = BaseFragment.CLASS_INIT;
        PassportUtilsKt.hideKeyboard(view);
    }
}
