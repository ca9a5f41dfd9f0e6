/*
 * Wraps the SlothCommandPerformers from its provider in a new PrimaryPerformBinderHolder whenever
 * a holder is requested.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothPerformerFactory implements Factory<PrimaryPerformBinderHolder> {
    /**
     * Consulted only inside get(), never at construction, so the performers are resolved when a
     * holder is actually built.
     */
    public final Provider<SlothCommandPerformers> performerProvider;

    public SlothPerformerFactory(Provider<SlothCommandPerformers> performerProvider) {
        this.performerProvider = performerProvider;
    }

    @Override // javax.inject.Provider
    public PrimaryPerformBinderHolder get() {
        return new PrimaryPerformBinderHolder(this.performerProvider.get());
    }
}
