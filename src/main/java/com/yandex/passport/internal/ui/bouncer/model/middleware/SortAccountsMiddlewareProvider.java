package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.BouncerAccountsBuilder;

public final class SortAccountsMiddlewareProvider implements n.b.d {

    public final p.a.a<BouncerAccountsBuilder> bouncerAccountsBuilderProvider;

    public SortAccountsMiddlewareProvider(p.a.a<BouncerAccountsBuilder> bouncerAccountsBuilderProvider) {
        this.bouncerAccountsBuilderProvider = bouncerAccountsBuilderProvider;
    }

    /**
     * The only dependency is BouncerAccountsBuilder, resolved at call time; each get() yields a
     * new SortAccountsMiddleware.
     */
    @Override
    public Object get() {
        return new SortAccountsMiddleware(this.bouncerAccountsBuilderProvider.get());
    }
}
