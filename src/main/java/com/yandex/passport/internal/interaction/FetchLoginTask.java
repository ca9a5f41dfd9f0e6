/*
 * Validates a login against the backend for a given track. It builds request parameters from the
 * track's environment and track id plus the login, runs the validation request and returns its
 * String result unchanged, null included.
 */
package com.yandex.passport.internal.interaction;

import app.bradenix.coroutines.CoroutineUtils;
import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class FetchLoginTask implements Callable {
    public final LoginValidationInteraction owner;
    public final BaseTrack track;
    public final String login;

    public FetchLoginTask(LoginValidationInteraction loginValidationInteraction, BaseTrack baseTrack, String str) {
        this.owner = loginValidationInteraction;
        this.track = baseTrack;
        this.login = str;
    }

    @Override
    public final Object call() throws InterruptedException {
        String str;
        LoginValidationInteraction loginValidationInteraction = this.owner;
        BaseTrack baseTrack = this.track;
        String str2 = this.login;
        // The three checks throw before any request is made, so a null owner, track or login
        // surfaces as an exception from call().
        Intrinsics.checkNotNullParameter(loginValidationInteraction, "this$0");
        Intrinsics.checkNotNullParameter(baseTrack, "$regTrack");
        Intrinsics.checkNotNullParameter(str2, "$login");
        LoginValidationRequest request = loginValidationInteraction.loginValidationRequest;
        LoginValidationRequest.Params params = new LoginValidationRequest.Params(baseTrack.getEnvironment(), baseTrack.getTrackId(), str2);
        Intrinsics.checkNotNullParameter(request, "useCase");
        // The use case is run to completion and its result cast to String before returning, so
        // call() holds its thread for the whole network round trip.
        str = (String) CoroutineUtils.runBlocking$default(null, new ExecuteUseCaseSecond(request, params, null), 1, null);
        return str;
    }
}
