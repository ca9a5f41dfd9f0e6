package com.yandex.passport.sloth.command.performers;

import android.content.Context;

import com.yandex.passport.sloth.SlothEventHub;

/**
 * Builds HintPickerCommandPerformer, the only performer here that takes an Android Context.
 */
public final class ContextPerformerFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;
    public final p.a.a<SlothEventHub> environmentProvider;

    public ContextPerformerFactory(p.a.a<Context> contextProvider, p.a.a<SlothEventHub> environmentProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        // Context comes first, then the event hub; each is fetched per call.
        return new HintPickerCommandPerformer(
                this.contextProvider.get(),
                this.environmentProvider.get()
        );
    }
}
