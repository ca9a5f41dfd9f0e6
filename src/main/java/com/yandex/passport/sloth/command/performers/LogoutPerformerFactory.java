/*
 * Creates a new FinishWithUrlCommandPerformer on each get() call from the SlothEventHub that
 * environmentProvider yields at that moment. The constructor only stores the provider.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutPerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;


    public LogoutPerformerFactory(Provider<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new FinishWithUrlCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
