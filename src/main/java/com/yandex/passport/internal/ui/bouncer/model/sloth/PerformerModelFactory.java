package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers;

public final class PerformerModelFactory implements n.b.d {

    public final p.a.a<SlothCommandPerformers> performerProvider;

    public PerformerModelFactory(p.a.a<SlothCommandPerformers> performerProvider) {
        this.performerProvider = performerProvider;
    }

    @Override
    public Object get() {
        // Builds a new PrimarySlothPerformHolder on every call and resolves the performers only
        // then, not at construction.
        return new PrimarySlothPerformHolder(
                performerProvider.get()
        );
    }
}
