package com.yandex.passport.internal.network.backend.requests.token;

public final class LoginHelperFactory implements n.b.d {

    /**
     * Shared instance of the factory, but each get() returns a new device-code
     * ResponseTransformer.
     */
    public static final class SingletonHolder {
        public static final LoginHelperFactory INSTANCE = new LoginHelperFactory();
    }

    @Override
    public Object get() {
        return new GetMasterTokenByDeviceCodeRequest.ResponseTransformer();
    }
}
