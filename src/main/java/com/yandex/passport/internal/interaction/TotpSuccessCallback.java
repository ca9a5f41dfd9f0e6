/*
 * Handles a successful TOTP submit. It casts the result to DomikArguments, reports screen success
 * with authSuccess through val$a, and then passes the track and result to val$b.onAuthSuccess.
 * Unlike TotpErrorCallback, it does not touch isLoading.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.analytics.AuthSuccessStatus;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.totp.TotpScreenCallbacks;
import com.yandex.passport.legacy.async.Consumer;

public final class TotpSuccessCallback implements Consumer {
    public final DomikBaseInteraction interaction;
    public final AuthTrack track;

    public TotpSuccessCallback(DomikBaseInteraction domikBaseInteraction, AuthTrack authTrack) {
        this.interaction = domikBaseInteraction;
        this.track = authTrack;
    }

    @Override
    public final void accept(Object obj) {
        DomikBaseInteraction interaction = this.interaction;
        AuthTrack track = this.track;
        DomikArguments result = (DomikArguments) obj;
        // interaction.callback must be a TotpScreenCallbacks, or this cast throws before anything
        // is reported.
        TotpScreenCallbacks callbacks = (TotpScreenCallbacks) interaction.callback;
        callbacks.val$a.reportScreenSuccess(AuthSuccessStatus.authSuccess);
        callbacks.val$b.onAuthSuccess(track, result);
    }
}
