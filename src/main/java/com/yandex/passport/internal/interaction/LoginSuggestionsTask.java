/*
 * Fetches login suggestions for a registration track on the calling thread and passes the track,
 * extended with those logins, to the owning interaction. The request parameters are read from the
 * track, and the use case runs through a blocking coroutine wrapper. Any failure instead clears
 * the owner's loading flag and publishes an error built by the owner's error mapper.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.ui.domik.RegTrack;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoginSuggestionsTask implements Runnable {
    public final LoginSuggestionsInteraction owner;
    public final RegTrack regTrack;

    public LoginSuggestionsTask(LoginSuggestionsInteraction owner, RegTrack regTrack) {
        this.owner = owner;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        LoginSuggestionsInteraction owner = this.owner;
        RegTrack regTrack = this.regTrack;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(regTrack, "$regTrack");

        try {
            LoginSuggestionsRequest useCase = owner.loginSuggestionsRequest;
            Environment environment = regTrack.getEnvironment();
            String trackId = regTrack.getTrackId();
            String language = regTrack.language;
            String firstName = regTrack.getFirstName();
            // The first name is required. A null value throws inside the try, so it ends in the
            // catch as a published error and no request is sent.
            Intrinsics.checkNotNull(firstName);
            String lastName = regTrack.getLastName();
            String login = regTrack.getLogin();
            LoginSuggestionsRequest.Params params = new LoginSuggestionsRequest.Params(environment, trackId, login, language, firstName, lastName);
            Intrinsics.checkNotNullParameter(useCase, "useCase");
            // The use case result is cast to LoginSuggestions and only its logins list is kept. A
            // failure in the request or the cast is handled by the catch below.
            List<String> loginSuggestions = ((LoginSuggestionsRequest.LoginSuggestions) CoroutineUtils.executeBlocking(null, new ExecuteUseCaseSecond(useCase, params, null), 1, null)).logins;
            Intrinsics.checkNotNullParameter(loginSuggestions, "loginSuggestions");
            owner.onSuggestionsLoaded(regTrack.withSuggestedLogins(loginSuggestions));
        } catch (Throwable th) {
            // This task leaves isLoading alone on success. Only this failure path resets it,
            // before the mapped error is posted.
            owner.isLoading.setValue(Boolean.FALSE);
            owner.errors.setValue(owner.errorMapper.convert(th));
        }
    }
}
