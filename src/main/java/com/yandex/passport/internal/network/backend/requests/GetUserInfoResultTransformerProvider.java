/*
 * Supplies GetUserInfoRequest.AccountResultTransformer objects, which take no constructor
 * arguments, so one shared provider sits in Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class GetUserInfoResultTransformerProvider implements Factory<GetUserInfoRequest.AccountResultTransformer> {

    /**
     * Holder is initialized on first access, which creates that shared provider lazily and only
     * once.
     */
    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.GetUserInfoResultTransformerProvider INSTANCE;

        static {
            INSTANCE = new com.yandex.passport.internal.network.backend.requests.GetUserInfoResultTransformerProvider();
        }
    }

    public GetUserInfoResultTransformerProvider() {
        super();
    }

    @Override
    public GetUserInfoRequest.AccountResultTransformer get() {
        return new GetUserInfoRequest.AccountResultTransformer();
    }
}
