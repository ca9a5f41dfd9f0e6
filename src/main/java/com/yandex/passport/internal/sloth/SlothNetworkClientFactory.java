package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.network.BaseUrlDispatcher;

public final class SlothNetworkClientFactory implements n.b.d {
    public final p.a.a<BaseUrlDispatcher> networkClientProvider;

    public SlothNetworkClientFactory(p.a.a<BaseUrlDispatcher> aVar) {
        this.networkClientProvider = aVar;
    }

    /**
     * Builds a new SlothBaseUrlProvider from the BaseUrlDispatcher, fetched only when get() runs.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothBaseUrlProvider(this.networkClientProvider.get());
    }
}
