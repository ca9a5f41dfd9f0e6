/*
 * Creates ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer instances with no
 * arguments, so a single provider object is shared through Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class ValidatePhoneNumberResultTransformerProvider implements Factory<ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer> {

    /**
     * The nested class's static initializer runs on first access to Holder, creating that shared
     * provider lazily and only once.
     */
    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberResultTransformerProvider INSTANCE;

        static {
            INSTANCE = new com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberResultTransformerProvider();
        }
    }

    public ValidatePhoneNumberResultTransformerProvider() {
        super();
    }

    /**
     * Each call still returns a new transformer.
     */
    @Override
    public ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer get() {
        return new ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer();
    }
}
