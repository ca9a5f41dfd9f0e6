/*
 * Click handler for the phone number autofill fragment: it logs a next-click event through the
 * fragment's stateful reporter and then submits. As a result, each submission from this view is
 * counted before it happens.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

public final class ControllerRetryClickListener implements View.OnClickListener {
    public final PhoneNumberAutoFillFragment fragment;

    public ControllerRetryClickListener(PhoneNumberAutoFillFragment phoneNumberAutoFillFragment) {
        this.fragment = phoneNumberAutoFillFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneNumberAutoFillFragment fragment = this.fragment;
        fragment.statefulReporter.reportNextClick();
        fragment.submit();
    }
}
