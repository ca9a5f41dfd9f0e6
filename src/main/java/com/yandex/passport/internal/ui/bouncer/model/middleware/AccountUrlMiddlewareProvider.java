/*
 * Creates an AccountUrlMiddleware from three injected dependencies each time get() runs. The
 * providers are stored at construction and only dereferenced inside get(), so each new instance
 * receives whatever those providers hand out at that point.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountUrlMiddlewareProvider implements Factory {

    public final Provider<FlagResolverChain> flagResolverChainProvider;

    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

    public final Provider<CurrentAccountManager> currentAccountManagerProvider;

    public AccountUrlMiddlewareProvider(Provider<FlagResolverChain> flagResolverChainProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<CurrentAccountManager> currentAccountManagerProvider) {
        this.flagResolverChainProvider = flagResolverChainProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.currentAccountManagerProvider = currentAccountManagerProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried once per call, so two get() calls yield two separate
        // middlewares whose dependencies may or may not be shared, depending on the providers'
        // scopes.
        return new AccountUrlMiddleware(this.flagResolverChainProvider.get(), this.baseUrlDispatcherProvider.get(), this.currentAccountManagerProvider.get());
    }
}
