package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.SlothDependencyFactory;

/**
 * Holds providers rather than instances, so nothing is resolved until get() runs.
 */
public final class SlothSessionFactory implements n.b.d {

    public final p.a.a<SlothDependencyFactory> sessionHostProvider;
    public final p.a.a<PrimarySlothPerformHolder> modelProvider;

    public SlothSessionFactory(
            p.a.a<SlothDependencyFactory> sessionHostProvider,
            p.a.a<PrimarySlothPerformHolder> modelProvider) {
        this.sessionHostProvider = sessionHostProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional and must follow the SlothDependencies constructor order:
        // dependency factory first, then the holder.
        return new SlothDependencies(
                sessionHostProvider.get(),
                modelProvider.get()
        );
    }
}
