/*
 * Dagger factory that builds a PrimarySlothPerformHolder around the SlothCommandPerformers its
 * provider supplies; each get() call asks the provider again and constructs a new holder.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformerModelFactory implements Factory {

    public final Provider<SlothCommandPerformers> performerProvider;

    public PerformerModelFactory(Provider<SlothCommandPerformers> performerProvider) {
        this.performerProvider = performerProvider;
    }

    @Override
    public Object get() {
        return new PrimarySlothPerformHolder(
                performerProvider.get()
        );
    }
}
