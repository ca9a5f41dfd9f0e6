/*
 * Creates a new ShowDebugInfoCommandPerformer on each get() call from the SlothEventHub that
 * environmentProvider yields at that moment. Nothing is resolved when the factory is constructed.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetPerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;


    public WidgetPerformerFactory(Provider<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new ShowDebugInfoCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
