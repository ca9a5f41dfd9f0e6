/*
 * Builds a SlothFailureHandler on each get() from an EventReporter, a SlothEventHub and
 * SlothParams supplied by providers; it keeps no state besides those three providers.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebInteractorFactory implements Factory<SlothFailureHandler> {
    public final Provider<EventReporter> environment;
    public final Provider<SlothEventHub> repository;
    public final Provider<SlothParams> storage;

    public WebInteractorFactory(Provider<EventReporter> environment, Provider<SlothEventHub> repository, Provider<SlothParams> storage) {
        this.environment = environment;
        this.repository = repository;
        this.storage = storage;
    }

    @Override
    public SlothFailureHandler get() {
        // All three providers are queried in constructor order at call time, so a provider that
        // throws stops the handler from being built and nothing partial is returned.
        return new SlothFailureHandler(this.environment.get(), this.repository.get(), this.storage.get());
    }
}
