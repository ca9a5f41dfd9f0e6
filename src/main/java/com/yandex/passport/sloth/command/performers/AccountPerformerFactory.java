/*
 * Creates a new DeletedAccountAuthCommandPerformer on each get() call from a SlothEventHub and a
 * SlothParams. Both providers are resolved at that moment rather than when the factory is built.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountPerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;
    public final Provider<SlothParams> databaseProvider;


    public AccountPerformerFactory(Provider<SlothEventHub> environmentProvider, Provider<SlothParams> databaseProvider) {
        this.environmentProvider = environmentProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Providers are resolved left to right, so the SlothEventHub is obtained before the
     * SlothParams. If the first provider throws, the second one is not asked.
     */
    @Override
    public Object get() {
        return new DeletedAccountAuthCommandPerformer(
                this.environmentProvider.get(),
                this.databaseProvider.get()
        );
    }
}
