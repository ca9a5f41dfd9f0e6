package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Each get() creates a new ShowDebugInfoCommandPerformer from the SlothEventHub fetched at call
 * time.
 */
public final class WidgetPerformerFactory implements n.b.d {
    public final p.a.a<SlothEventHub> environmentProvider;


    public WidgetPerformerFactory(p.a.a<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new ShowDebugInfoCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
