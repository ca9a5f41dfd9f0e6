/*
 * Sends an SMS confirmation code for a track to the backend and reports the result through the
 * owning interaction. On success the loading flag is cleared before onSmsCorrect receives the
 * unchanged track. On any failure the flag is cleared, the throwable is turned into an error code
 * for errorMessages, and it is logged when logging is enabled.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import app.bradenix.coroutines.CoroutineUtils;
import app.logging.Log2;
import app.logging.LogLevel2;
import kotlin.jvm.internal.Intrinsics;

public final class SmsVerifyTask implements Runnable {
    public final SmsCodeVerificationInteraction owner;
    public final BaseTrack track;
    public final String code;
    public final boolean isFamilyInvite;

    public SmsVerifyTask(SmsCodeVerificationInteraction owner, BaseTrack track, String code, boolean isFamilyInvite) {
        this.owner = owner;
        this.track = track;
        this.code = code;
        this.isFamilyInvite = isFamilyInvite;
    }

    @Override
    public final void run() {
        SmsCodeVerificationInteraction owner = this.owner;
        BaseTrack track = this.track;
        String code = this.code;
        boolean isFamilyInvite = this.isFamilyInvite;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        Intrinsics.checkNotNullParameter(code, "$code");

        try {
            SmsCodeVerificationRequest useCase = owner.smsCodeVerificationRequest;
            // The environment and track id come from the track; the code and the family-invite
            // flag are passed through as given.
            SmsCodeVerificationRequest.Params params = new SmsCodeVerificationRequest.Params(track.getEnvironment(), track.getTrackId(), code, isFamilyInvite);
            Intrinsics.checkNotNullParameter(useCase, "useCase");
            // The use case result is discarded. Completing without throwing is what counts as a
            // correct code.
            CoroutineUtils.executeBlocking(null, new ExecuteUseCaseSecond(useCase, params, null), 1, null);
            // The flag is cleared before the callback, so the loading state is already off when
            // onSmsCorrect runs.
            owner.isLoading.setValue(Boolean.FALSE);
            owner.onSmsCorrect.invoke(track);
        } catch (Throwable th) {
            owner.isLoading.setValue(Boolean.FALSE);
            owner.errorMessages.setValue(owner.errors.exceptionToErrorCode(th));
            Log2 log2 = Log2.INSTANCE;
            // Logging depends on Log2 being enabled, but the error code reaches errorMessages
            // either way.
            if (log2.isEnabled()) {
                log2.log(LogLevel2.ERROR, null, "Verify sms error:", th);
            }
        }
    }
}
