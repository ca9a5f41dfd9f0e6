package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.ErrorMapper;

/**
 * Keeps the error mapper, callbacks and login suggestions request. RequestCallbacks declares no
 * methods, and the ApiEnvironmentRegistry argument is not stored.
 */
public class RequestInteraction extends BaseInteraction {
    public final ErrorMapper commonErrors;
    public final RequestCallbacks callbacks;
    public final LoginSuggestionsRequest requestFactory;

    public interface RequestCallbacks {
    }

    public RequestInteraction(ApiEnvironmentRegistry apiEnvironmentRegistry, ErrorMapper errorMapper, RequestCallbacks requestCallbacks, LoginSuggestionsRequest loginSuggestionsRequest) {
        this.commonErrors = errorMapper;
        this.callbacks = requestCallbacks;
        this.requestFactory = loginSuggestionsRequest;
    }
}
