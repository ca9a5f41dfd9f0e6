package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new StorePhoneNumberCommandPerformer from the SlothEventHub fetched at call
 * time.
 */
public final class ReloadPerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;


    public ReloadPerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new StorePhoneNumberCommandPerformer(this.environmentProvider.get());
    }
}
