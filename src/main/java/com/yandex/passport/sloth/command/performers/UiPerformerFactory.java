/*
 * Creates a new ConditionsMetCommandPerformer on each get() call from the EventReporter that
 * sessionProvider returns at that moment. Unlike most performer factories here, it takes no
 * SlothEventHub.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UiPerformerFactory implements Factory {
    public final Provider<EventReporter> sessionProvider;

    public UiPerformerFactory(Provider<EventReporter> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new ConditionsMetCommandPerformer(
                this.sessionProvider.get()
        );
    }
}
