/*
 * Dagger factory with no dependencies that returns a new
 * GetMasterTokenByDeviceCodeRequest.ResponseTransformer on every get call.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class LoginHelperFactory implements Factory {

    public static final class SingletonHolder {
        public static final LoginHelperFactory INSTANCE = new LoginHelperFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByDeviceCodeRequest.ResponseTransformer();
    }

    /**
     * The shared instance under the holder name the component reads.
     */
    public static final class InstanceHolder {
        /**
         * Aliases the SingletonHolder instance, so both holder names yield one and the same
         * factory object.
         */
        public static final LoginHelperFactory INSTANCE = SingletonHolder.INSTANCE;
    }
}
