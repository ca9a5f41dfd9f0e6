/*
 * Builds a new WishReportingHandler on each get() call from the WishConsumer and SlothReporter
 * that its two providers supply.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.dependencies.WishConsumer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<WishReportingHandler> {
    public final Provider<WishConsumer> dependencyJs;
    public final Provider<SlothReporter> store;

    public InteractorFactory(Provider<WishConsumer> dependencyJs, Provider<SlothReporter> store) {
        this.dependencyJs = dependencyJs;
        this.store = store;
    }

    @Override
    public WishReportingHandler get() {
        // Both providers are queried at call time, not at construction, so whether handlers share
        // a consumer or reporter depends on how those providers cache.
        return new WishReportingHandler(this.dependencyJs.get(), this.store.get());
    }
}
