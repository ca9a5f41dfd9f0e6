/*
 * Creates a new ChooseAccountCommandPerformer on each get() call, passing it the SlothEventHub
 * that environmentProvider yields at that moment. The constructor only stores the provider.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;

    public ChangePerformerFactory(Provider<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new ChooseAccountCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
