/*
 * Creates a new SocialAuthCommandPerformer on each get() call from an EventReporter and a
 * SlothEventHub, both fetched from their providers at that moment.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreparePerformerFactory implements Factory {
    public final Provider<EventReporter> sessionProvider;
    public final Provider<SlothEventHub> environmentProvider;

    public PreparePerformerFactory(Provider<EventReporter> sessionProvider, Provider<SlothEventHub> environmentProvider) {
        this.sessionProvider = sessionProvider;
        this.environmentProvider = environmentProvider;
    }

    /**
     * The reporter is resolved and passed before the hub, in the same order as this factory's
     * constructor parameters.
     */
    @Override
    public Object get() {
        return new SocialAuthCommandPerformer(
                this.sessionProvider.get(),
                this.environmentProvider.get()
        );
    }
}
