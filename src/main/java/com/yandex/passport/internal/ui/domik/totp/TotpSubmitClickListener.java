/*
 * Sends a click on the submit button to TotpFragment.submitCode, the same entry point the
 * keyboard's Done action uses.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.view.View;

public final class TotpSubmitClickListener implements View.OnClickListener {
    public final TotpFragment fragment;

    public TotpSubmitClickListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.submitCode();
    }
}
