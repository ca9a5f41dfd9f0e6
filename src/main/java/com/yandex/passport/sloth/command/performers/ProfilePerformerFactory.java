package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothEventHub;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new SamlSsoAuthCommandPerformer from the SlothEventHub fetched at call time.
 */
public final class ProfilePerformerFactory implements Factory {
    public final Provider<SlothEventHub> environmentProvider;


    public ProfilePerformerFactory(Provider<SlothEventHub> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return new SamlSsoAuthCommandPerformer(
                this.environmentProvider.get()
        );
    }
}
