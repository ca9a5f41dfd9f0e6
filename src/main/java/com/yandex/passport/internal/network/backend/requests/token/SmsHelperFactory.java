package com.yandex.passport.internal.network.backend.requests.token;

public final class SmsHelperFactory implements n.b.d {

    /**
     * Shared instance of the factory. get() yields a ResultTransformer, not a ResponseTransformer.
     */
    public static final class SingletonHolder {
        public static final SmsHelperFactory INSTANCE = new SmsHelperFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByTrackIdRequest.ResultTransformer();
    }
}
