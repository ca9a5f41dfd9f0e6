/*
 * Stateless factory returning a new SlothReporter on each get(); Holder supplies the single shared
 * factory instance.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<SlothReporter> {

    public static final class Holder {

        public static final StoreFactory INSTANCE = new StoreFactory();
    }

    @Override
    public SlothReporter get() {
        return new SlothReporter();
    }
}
