package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new ProfileCommandPerformer from the SlothEventHub fetched at call time.
 */
public final class ProfilePerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;


    public ProfilePerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new ProfileCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
