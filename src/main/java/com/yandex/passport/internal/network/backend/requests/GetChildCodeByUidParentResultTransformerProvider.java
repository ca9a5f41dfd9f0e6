/*
 * Supplies GetChildCodeByUidParentRequest.ResultTransformer objects, which need no dependencies. A
 * single shared provider is exposed through Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class GetChildCodeByUidParentResultTransformerProvider implements Factory<GetChildCodeByUidParentRequest.ResultTransformer> {

    /**
     * The static block runs on first use of Holder, so the shared provider is created lazily and
     * exactly once.
     */
    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentResultTransformerProvider INSTANCE;

        static {
            INSTANCE = new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentResultTransformerProvider();
        }
    }

    public GetChildCodeByUidParentResultTransformerProvider() {
        super();
    }

    @Override
    public GetChildCodeByUidParentRequest.ResultTransformer get() {
        return new GetChildCodeByUidParentRequest.ResultTransformer();
    }
}
