package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new ChooseAccountCommandPerformer from the SlothEventHub fetched at call
 * time.
 */
public final class ChangePerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;

    public ChangePerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new ChooseAccountCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
