/*
 * Combines a SlothUiDependencies with an ActivityWishHandler into a new SlothDependencies,
 * resolving both providers each time one is requested.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.internal.ui.sloth.ActivityWishHandler;
import com.yandex.passport.internal.ui.sloth.SlothUiDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSdkPresenterFactory implements Factory<SlothDependencies> {
    /**
     * Provides the first constructor argument of SlothDependencies, while viewProvider provides
     * the second, the ActivityWishHandler.
     */
    public final Provider<SlothUiDependencies> presenterProvider;
    public final Provider<ActivityWishHandler> viewProvider;

    public AuthSdkPresenterFactory(Provider<SlothUiDependencies> presenterProvider, Provider<ActivityWishHandler> viewProvider) {
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
    }

    @Override // javax.inject.Provider
    public SlothDependencies get() {
        // presenterProvider is queried before viewProvider because Java evaluates arguments left
        // to right.
        return new SlothDependencies(this.presenterProvider.get(), this.viewProvider.get());
    }
}
