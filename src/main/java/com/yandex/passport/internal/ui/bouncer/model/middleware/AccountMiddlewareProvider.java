package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.CurrentAccountManager;

public final class AccountMiddlewareProvider implements n.b.d {

    public final p.a.a<CurrentAccountManager> currentAccountManagerProvider;

    public AccountMiddlewareProvider(p.a.a<CurrentAccountManager> currentAccountManagerProvider) {
        this.currentAccountManagerProvider = currentAccountManagerProvider;
    }

    /**
     * Resolves the CurrentAccountManager only when get() runs, never in the constructor; each call
     * builds a new AccountMiddleware.
     */
    @Override
    public Object get() {
        return new AccountMiddleware(this.currentAccountManagerProvider.get());
    }
}
