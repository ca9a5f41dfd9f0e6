package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new FinishWithUrlCommandPerformer from the SlothEventHub fetched at call
 * time.
 */
public final class LogoutPerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;


    public LogoutPerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new FinishWithUrlCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
