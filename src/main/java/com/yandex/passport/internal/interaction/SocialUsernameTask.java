/*
 * Fetches login suggestions for a social registration track. It builds request parameters from the
 * track's environment, track id, login, language and names, runs the request and hands the track,
 * updated with the suggested logins, to the interaction's callbacks. Failures clear the loading
 * flag and publish an error code.
 */
package com.yandex.passport.internal.interaction;

import app.bradenix.coroutines.CoroutineUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.username.UsernameAuthCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class SocialUsernameTask implements Runnable {
    public final RequestInteraction interaction;
    public final SocialRegistrationTrack track;

    public SocialUsernameTask(RequestInteraction requestInteraction, SocialRegistrationTrack socialRegistrationTrack) {
        this.interaction = requestInteraction;
        this.track = socialRegistrationTrack;
    }

    @Override
    public final void run() {
        RequestInteraction requestInteraction = this.interaction;
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        Objects.requireNonNull(requestInteraction);
        try {
            LoginSuggestionsRequest request = requestInteraction.requestFactory;
            Environment environment = socialRegistrationTrack.getEnvironment();
            String trackId = socialRegistrationTrack.getTrackId();
            String login = socialRegistrationTrack.getLogin();
            String language = socialRegistrationTrack.language;
            // The track's language must be set; a null language throws from checkNotNull, and the
            // catch below reports it as an error code.
            Intrinsics.checkNotNull(language);
            String firstName = socialRegistrationTrack.getFirstName();
            String lastName = socialRegistrationTrack.getLastName();
            LoginSuggestionsRequest.Params params = new LoginSuggestionsRequest.Params(environment, trackId, login, language, firstName, lastName);
            Intrinsics.checkNotNullParameter(request, "useCase");
            // The request runs to completion before the logins list is read. The callbacks object
            // must be a UsernameAuthCallback, since any other type throws a ClassCastException,
            // which is caught and reported like a request failure.
            List<String> list = ((LoginSuggestionsRequest.LoginSuggestions) CoroutineUtils.runBlocking$default(null,
                    new ExecuteUseCaseSecond(request, params, null), 1, null)).logins;
            ((UsernameAuthCallback) requestInteraction.callbacks).onSuccess(socialRegistrationTrack.withLogins(list));
        } catch (Throwable th) {
            // Catching Throwable also covers errors raised inside onSuccess, and on success the
            // loading flag is not cleared here.
            requestInteraction.isLoading.setValue(Boolean.FALSE);
            requestInteraction.errorMessages.setValue(requestInteraction.commonErrors.exceptionToErrorCode(th));
        }
    }
}
