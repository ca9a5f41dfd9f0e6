/*
 * Dagger factory with no dependencies that returns a new
 * GetMasterTokenByDeviceCodeRequest.ResultTransformer on every get call.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class LoginParserFactory implements Factory {

    public static final class SingletonHolder {
        public static final LoginParserFactory INSTANCE = new LoginParserFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByDeviceCodeRequest.ResultTransformer();
    }

    /**
     * The shared instance under the holder name the component reads.
     */
    public static final class InstanceHolder {
        /**
         * Points at SingletonHolder.INSTANCE rather than creating a second factory, so both holder
         * names share one object.
         */
        public static final LoginParserFactory INSTANCE = SingletonHolder.INSTANCE;
    }
}
