/*
 * Dagger factory that assembles SlothDependencies from a SlothDependencyFactory and a
 * PrimarySlothPerformHolder. Nothing is resolved when the factory is built; both providers are
 * queried only inside get(), which constructs a new object on each call.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.SlothDependencyFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothSessionFactory implements Factory {

    public final Provider<SlothDependencyFactory> sessionHostProvider;
    public final Provider<PrimarySlothPerformHolder> modelProvider;

    public SlothSessionFactory(
            Provider<SlothDependencyFactory> sessionHostProvider,
            Provider<PrimarySlothPerformHolder> modelProvider) {
        this.sessionHostProvider = sessionHostProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        // The dependency factory is passed first and the holder second, matching the
        // SlothDependencies constructor order.
        return new SlothDependencies(
                sessionHostProvider.get(),
                modelProvider.get()
        );
    }
}
