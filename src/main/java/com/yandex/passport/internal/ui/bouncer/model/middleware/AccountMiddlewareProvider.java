/*
 * Builds a new AccountMiddleware on every get() call, taking the CurrentAccountManager from its
 * provider at that moment rather than when the factory itself is constructed.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.CurrentAccountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountMiddlewareProvider implements Factory {

    public final Provider<CurrentAccountManager> currentAccountManagerProvider;

    public AccountMiddlewareProvider(Provider<CurrentAccountManager> currentAccountManagerProvider) {
        this.currentAccountManagerProvider = currentAccountManagerProvider;
    }

    @Override
    public Object get() {
        return new AccountMiddleware(this.currentAccountManagerProvider.get());
    }
}
