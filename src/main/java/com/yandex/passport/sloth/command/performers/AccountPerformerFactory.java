package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * Builds DeletedAccountAuthCommandPerformer, the only event-hub performer here that also needs
 * SlothParams.
 */
public final class AccountPerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;
    public final p.a.a<SlothParams> databaseProvider;


    public AccountPerformerFactory(p.a.a<SlothEventHub> environmentProvider, p.a.a<SlothParams> databaseProvider) {
        this.environmentProvider = environmentProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Arguments go event hub first, then SlothParams; both are fetched on each call.
        return new DeletedAccountAuthCommandPerformer(
                this.environmentProvider.get(),
                this.databaseProvider.get()
        );
    }
}
