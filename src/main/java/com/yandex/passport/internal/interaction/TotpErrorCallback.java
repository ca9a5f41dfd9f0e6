/*
 * Handles a failed TOTP submit for DomikBaseInteraction. Any ServerErrorException becomes the
 * fixed code fake.rfc_otp.captcha.required, while other throwables go through interaction.errors.
 * The error is then logged, isLoading is cleared, and the code is both posted to this$0.errorCode
 * and shown through val$c.showError.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.exception.ServerErrorException;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.totp.TotpScreenCallbacks;
import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.Consumer;

public final class TotpErrorCallback implements Consumer {
    public final DomikBaseInteraction interaction;
    public final AuthTrack track;

    public TotpErrorCallback(DomikBaseInteraction domikBaseInteraction, AuthTrack authTrack) {
        this.interaction = domikBaseInteraction;
        this.track = authTrack;
    }

    @Override
    public final void accept(Object obj) {
        DomikBaseInteraction interaction = this.interaction;
        // The consumer receives Object, so anything that is not a Throwable fails this cast with
        // ClassCastException.
        Throwable throwable = (Throwable) obj;
        ErrorCode errorCode;
        if (throwable instanceof ServerErrorException) {
            errorCode = new ErrorCode("fake.rfc_otp.captcha.required", throwable);
        } else {
            errorCode = interaction.errors.exceptionToErrorCode(throwable);
        }
        LegacyLogger.error("processTotpError", throwable);
        interaction.isLoading.postValue(Boolean.FALSE);
        // interaction.callback must be a TotpScreenCallbacks, or this cast throws after loading
        // has already been cleared.
        TotpScreenCallbacks callbacks = (TotpScreenCallbacks) interaction.callback;
        callbacks.this$0.errorCode.postValue(errorCode);
        callbacks.val$c.showError(errorCode);
    }
}
