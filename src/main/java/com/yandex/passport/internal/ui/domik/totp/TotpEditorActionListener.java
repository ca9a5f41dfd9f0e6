/*
 * Sends the keyboard's Done action on the code field to TotpFragment.submitCode, the same method
 * the submit button calls.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

public final class TotpEditorActionListener implements TextView.OnEditorActionListener {
    public final TotpFragment fragment;

    public TotpEditorActionListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TotpFragment totpFragment = this.fragment;
        Objects.requireNonNull(totpFragment);

        boolean handled = false;

        // Only IME_ACTION_DONE is consumed. Any other action returns false, so the editor's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            totpFragment.submitCode();
            handled = true;
        }

        return handled;
    }
}
