package com.yandex.passport.internal.network.backend.requests.token;

public final class LoginParserFactory implements n.b.d {

    public static final class SingletonHolder {
        /**
         * Shared instance of the factory, but each get() returns a new device-code
         * ResultTransformer.
         */
        public static final LoginParserFactory INSTANCE = new LoginParserFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByDeviceCodeRequest.ResultTransformer();
    }
}
