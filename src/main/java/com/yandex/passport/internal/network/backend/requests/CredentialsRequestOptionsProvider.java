/*
 * Supplies GetDeviceCodeRequest.ResponseTransformer instances, each created with no arguments.
 * Because it needs no dependencies, one provider object is shared through Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class CredentialsRequestOptionsProvider implements Factory<GetDeviceCodeRequest.ResponseTransformer> {

    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.CredentialsRequestOptionsProvider INSTANCE = new com.yandex.passport.internal.network.backend.requests.CredentialsRequestOptionsProvider();
    }

    public CredentialsRequestOptionsProvider() {
    }

    /**
     * Each call returns a new transformer rather than reusing one.
     */
    @Override
    public GetDeviceCodeRequest.ResponseTransformer get() {
        return new GetDeviceCodeRequest.ResponseTransformer();
    }
}
