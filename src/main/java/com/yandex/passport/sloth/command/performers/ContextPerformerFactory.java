/*
 * Creates a new HintPickerCommandPerformer on each get() call from an Android Context and a
 * SlothEventHub.
 */
package com.yandex.passport.sloth.command.performers;

import android.content.Context;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextPerformerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SlothEventHub> environmentProvider;

    public ContextPerformerFactory(Provider<Context> contextProvider, Provider<SlothEventHub> environmentProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
    }

    /**
     * Both providers are resolved only here, Context first. The performer therefore gets whatever
     * Context the provider supplies at call time, not one captured when the factory was built.
     */
    @Override
    public Object get() {
        return new HintPickerCommandPerformer(
                this.contextProvider.get(),
                this.environmentProvider.get()
        );
    }
}
