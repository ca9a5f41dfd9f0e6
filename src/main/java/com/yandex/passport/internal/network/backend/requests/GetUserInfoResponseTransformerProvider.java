/*
 * Creates GetUserInfoRequest.AccountResponseTransformer instances, each built around a Clock
 * fetched from the injected provider when get() is called.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserInfoResponseTransformerProvider implements Factory<GetUserInfoRequest.AccountResponseTransformer> {

    public final Provider<Clock> clockProvider;

    public GetUserInfoResponseTransformerProvider(Provider<Clock> clockProvider) {
        super();
        this.clockProvider = clockProvider;
    }

    /**
     * Constructs a new transformer on each call, using whatever Clock the provider yields at that
     * moment.
     */
    @Override
    public GetUserInfoRequest.AccountResponseTransformer get() {
        return new GetUserInfoRequest.AccountResponseTransformer(this.clockProvider.get());
    }
}
