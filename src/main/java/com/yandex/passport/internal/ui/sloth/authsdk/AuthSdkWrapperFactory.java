/*
 * Builds a SlothSlabView from the SlothDependencies supplied by its provider, creating a new view
 * for each get().
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSdkWrapperFactory implements Factory<SlothSlabView> {
    /**
     * Resolved inside get(), not in the constructor.
     */
    public final Provider<SlothDependencies> presenterProvider;

    public AuthSdkWrapperFactory(Provider<SlothDependencies> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override // javax.inject.Provider
    public SlothSlabView get() {
        return new SlothSlabView(this.presenterProvider.get());
    }
}
