/*
 * Authorizes by the track's id in its environment through the login helper. On success it clears
 * isLoading and hands the result to onSuccess. Otherwise it maps any Throwable through
 * interaction.errors and passes it to onError.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikArguments;

public final class LoginTrackRunnable implements Runnable {
    public final DomikLoginInteraction interaction;
    public final AuthTrack track;

    public LoginTrackRunnable(DomikLoginInteraction domikLoginInteraction, AuthTrack authTrack) {
        this.interaction = domikLoginInteraction;
        this.track = authTrack;
    }

    @Override
    public final void run() {
        DomikLoginInteraction interaction = this.interaction;
        AuthTrack track = this.track;
        try {
            DomikArguments result = interaction.loginHelper.authorizeByTrackId(track.getEnvironment(), track.getTrackId());
            interaction.isLoading.postValue(Boolean.FALSE);
            interaction.onSuccess.invoke(track, result);
        } catch (Throwable throwable) {
            interaction.isLoading.postValue(Boolean.FALSE);
            ErrorCode errorCode = interaction.errors.exceptionToErrorCode(throwable);
            interaction.onError.invoke(errorCode);
        }
    }
}
