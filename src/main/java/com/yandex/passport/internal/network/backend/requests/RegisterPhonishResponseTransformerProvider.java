/*
 * Creates RegisterPhonishRequest.ResponseTransformer instances, each given the Clock that the
 * injected provider returns when get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPhonishResponseTransformerProvider implements Factory<RegisterPhonishRequest.ResponseTransformer> {

    public final Provider<Clock> clockProvider;

    public RegisterPhonishResponseTransformerProvider(Provider<Clock> clockProvider) {
        super();
        this.clockProvider = clockProvider;
    }

    /**
     * No instance is reused; every call makes a new transformer.
     */
    @Override
    public RegisterPhonishRequest.ResponseTransformer get() {
        return new RegisterPhonishRequest.ResponseTransformer(this.clockProvider.get());
    }
}
