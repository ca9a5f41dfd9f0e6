/*
 * Creates a new StorePhoneNumberCommandPerformer on each get() call from the SlothEventHub that
 * environmentProvider yields at that moment. The constructor only stores the provider.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReloadPerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;


    public ReloadPerformerFactory(Provider<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new StorePhoneNumberCommandPerformer(this.environmentProvider.get());
    }
}
