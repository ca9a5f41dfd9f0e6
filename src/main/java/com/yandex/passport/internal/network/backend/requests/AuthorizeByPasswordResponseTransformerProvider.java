/*
 * Creates AuthorizeByPasswordRequest.ResponseTransformer instances without any dependencies, so
 * one provider object can be shared through Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class AuthorizeByPasswordResponseTransformerProvider implements Factory<AuthorizeByPasswordRequest.ResponseTransformer> {

    /**
     * The static initializer runs once, on first access to Holder, so the shared provider is
     * created lazily.
     */
    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordResponseTransformerProvider INSTANCE;

        static {
            INSTANCE = new com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordResponseTransformerProvider();
        }
    }

    public AuthorizeByPasswordResponseTransformerProvider() {
        super();
    }

    /**
     * Returns a new transformer on each call; the shared provider itself holds no state.
     */
    @Override
    public AuthorizeByPasswordRequest.ResponseTransformer get() {
        return new AuthorizeByPasswordRequest.ResponseTransformer();
    }
}
