/*
 * Registers a phone-number account for a registration track through the login helper, using the
 * track's environment, track id and phone number. It then passes the track and the resulting
 * arguments to onSuccessPhonishAuth.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneRegistrationTask implements Runnable {
    public final PhonishAuthInteraction owner;
    public final RegTrack regTrack;

    public PhoneRegistrationTask(PhonishAuthInteraction phonishAuthInteraction, RegTrack regTrack) {
        this.owner = phonishAuthInteraction;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        PhonishAuthInteraction phonishAuthInteraction = this.owner;
        RegTrack regTrack = this.regTrack;
        Intrinsics.checkNotNullParameter(phonishAuthInteraction, "this$0");
        Intrinsics.checkNotNullParameter(regTrack, "$regTrack");
        try {
            phonishAuthInteraction.onSuccessPhonishAuth.invoke(regTrack, phonishAuthInteraction.loginHelper.registerByPhoneNumber(regTrack.getEnvironment(), regTrack.getTrackId(), regTrack.getPhoneNumber()));
        } catch (Throwable th) {
            phonishAuthInteraction.errorMessages.setValue(phonishAuthInteraction.errors.exceptionToErrorCode(th));
            phonishAuthInteraction.isLoading.setValue(Boolean.FALSE);
        }
    }
}
