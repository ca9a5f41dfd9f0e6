/*
 * Stateless factory that returns a fresh SlothJsApi on every get(); Holder keeps the one shared
 * factory instance.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Factory;

public final class JsApiFactory implements Factory<SlothJsApi> {

    public static final class Holder {

        public static final JsApiFactory INSTANCE = new JsApiFactory();
    }

    @Override
    public SlothJsApi get() {
        return new SlothJsApi();
    }
}
