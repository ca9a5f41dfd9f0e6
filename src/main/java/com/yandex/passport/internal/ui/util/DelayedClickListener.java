/*
 * Handles a click on the SMS resend button by turning its timer on and refreshing the button, then
 * invokes the button's click callback only if its end time is already in the past.
 */
package com.yandex.passport.internal.ui.util;

import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
    public final SmsResendButton button;

    public DelayedClickListener(SmsResendButton smsResendButton) {
        this.button = smsResendButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SmsResendButton button = this.button;
        button.setTimerActive(true);
        button.updateButton();
        // The callback only fires once the resend delay has passed
        if (button.getEndTimeMillis() < System.currentTimeMillis()) {
            button.getButtonClicked().invoke();
        }
    }
}
