/*
 * Dagger factory with no dependencies that returns a new
 * GetMasterTokenByCodeRequest.ResultTransformer on every get call.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class TokenParserFactory implements Factory {

    public static final class SingletonHolder {
        public static final TokenParserFactory INSTANCE = new TokenParserFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCodeRequest.ResultTransformer();
    }

    /**
     * The shared instance under the holder name the component reads.
     */
    public static final class InstanceHolder {
        /**
         * Aliases SingletonHolder.INSTANCE, so no second factory is ever created.
         */
        public static final TokenParserFactory INSTANCE = SingletonHolder.INSTANCE;
    }
}
