/*
 * Dagger factory with no dependencies that returns a new
 * GetMasterTokenByCodeRequest.ResponseTransformer on every get call.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class TokenInterceptorFactory implements Factory {

    public static final class SingletonHolder {
        public static final TokenInterceptorFactory INSTANCE = new TokenInterceptorFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCodeRequest.ResponseTransformer();
    }

    /**
     * The shared instance under the holder name the component reads.
     */
    public static final class InstanceHolder {
        /**
         * Reuses SingletonHolder.INSTANCE, so both holder classes expose the identical factory
         * object.
         */
        public static final TokenInterceptorFactory INSTANCE = SingletonHolder.INSTANCE;
    }
}
