/*
 * Dagger factory with no dependencies that returns a new
 * GetMasterTokenByTrackIdRequest.ResultTransformer on every get call.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class SmsHelperFactory implements Factory {

    public static final class SingletonHolder {
        public static final SmsHelperFactory INSTANCE = new SmsHelperFactory();
    }

    /**
     * The shared instance under the holder name the component reads.
     */
    public static final class InstanceHolder {
        /**
         * Refers to SingletonHolder.INSTANCE, so both holder names resolve to a single shared
         * factory.
         */
        public static final SmsHelperFactory INSTANCE = SingletonHolder.INSTANCE;
    }

    @Override
    public Object get() {
        return new GetMasterTokenByTrackIdRequest.ResultTransformer();
    }
}
