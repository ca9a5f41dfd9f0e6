package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new CloseCommandPerformer from the SlothEventHub fetched at call time.
 */
public final class EnterPerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;

    public EnterPerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new CloseCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
