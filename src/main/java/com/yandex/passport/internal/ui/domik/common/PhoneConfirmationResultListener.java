/*
 * Handles the result of an SMS request on the SMS fragment. Only a success result is acted on; any
 * other result type is ignored here.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.util.SmsResendButton;
import com.yandex.passport.internal.ui.util.TypedObserver;

public final class PhoneConfirmationResultListener implements TypedObserver {
    public final DomikSmsFragmentBase fragment;

    public PhoneConfirmationResultListener(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        DomikSmsFragmentBase fragment = this.fragment;
        SmsResult result = (SmsResult) obj;
        if (result instanceof SmsResult.Success) {
            SmsResult.Success success = (SmsResult.Success) result;
            // On success the result is stored in the fragment's arguments under
            // "phone_confirmation_result". The resend button's countdown is then restarted with
            // the result's delay, and the code input is set to the result's code length.
            fragment.requireArguments().putParcelable("phone_confirmation_result", success);
            SmsResendButton resendButton = fragment.smsResendButton;
            resendButton.resendDelay = success.resendDelay;
            resendButton.start();
            fragment.codeInput.setCodeLength(success.codeLength);
        }
    }
}
