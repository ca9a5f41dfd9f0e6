package com.yandex.passport.internal.interaction;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.ErrorMapper;

/**
 * Keeps the error mapper, callbacks and login suggestions request. RequestCallbacks takes the
 * track a request gave, and the ApiEnvironmentRegistry argument is not stored.
 */
public class RequestInteraction extends BaseInteraction {
    public final ErrorMapper commonErrors;
    public final RequestCallbacks callbacks;
    public final LoginSuggestionsRequest requestFactory;

    public interface RequestCallbacks {
        /** The request gave [track], the social registration's track with what it returned. */
        void onSuccess(SocialRegistrationTrack track);
    }

    /** {@link #isLoading} under the name the name screen sets it by. */
    public final MutableLiveData<Boolean> inProgress = isLoading;

    public RequestInteraction(ApiEnvironmentRegistry apiEnvironmentRegistry, ErrorMapper errorMapper, RequestCallbacks requestCallbacks, LoginSuggestionsRequest loginSuggestionsRequest) {
        this.commonErrors = errorMapper;
        this.callbacks = requestCallbacks;
        this.requestFactory = loginSuggestionsRequest;
    }
}
