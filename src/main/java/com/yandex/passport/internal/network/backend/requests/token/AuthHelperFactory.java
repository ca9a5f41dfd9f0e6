/*
 * Dagger factory with no dependencies that builds a new
 * GetMasterTokenByCookieRequest.ResponseTransformer on every get call. SingletonHolder creates the
 * shared factory lazily, on first access to the holder class.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class AuthHelperFactory implements Factory {

    public static final class SingletonHolder {
        public static final AuthHelperFactory INSTANCE = new AuthHelperFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCookieRequest.ResponseTransformer();
    }
}
