/*
 * Dagger factory that wraps the BaseUrlDispatcher from its provider in a new SlothBaseUrlProvider
 * on each get() call.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.network.BaseUrlDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothNetworkClientFactory implements Factory {
    public final Provider<BaseUrlDispatcher> networkClientProvider;

    public SlothNetworkClientFactory(Provider<BaseUrlDispatcher> aVar) {
        this.networkClientProvider = aVar;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SlothBaseUrlProvider(this.networkClientProvider.get());
    }
}
