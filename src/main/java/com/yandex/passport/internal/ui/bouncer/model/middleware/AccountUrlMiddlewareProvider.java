package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

/**
 * Needs flags, the base URL dispatcher and the current account manager. CurrentAccountManager is
 * also the sole dependency of AccountMiddlewareProvider.
 */
public final class AccountUrlMiddlewareProvider implements n.b.d {

    public final p.a.a<FlagResolverChain> flagResolverChainProvider;

    public final p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider;

    public final p.a.a<CurrentAccountManager> currentAccountManagerProvider;

    public AccountUrlMiddlewareProvider(p.a.a<FlagResolverChain> flagResolverChainProvider, p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider, p.a.a<CurrentAccountManager> currentAccountManagerProvider) {
        this.flagResolverChainProvider = flagResolverChainProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.currentAccountManagerProvider = currentAccountManagerProvider;
    }

    /**
     * Argument order follows the fields and must match the AccountUrlMiddleware constructor.
     */
    @Override
    public Object get() {
        return new AccountUrlMiddleware(this.flagResolverChainProvider.get(), this.baseUrlDispatcherProvider.get(), this.currentAccountManagerProvider.get());
    }
}
