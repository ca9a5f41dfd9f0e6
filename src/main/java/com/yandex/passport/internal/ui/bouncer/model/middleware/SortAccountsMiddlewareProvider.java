/*
 * Creates a SortAccountsMiddleware that receives a BouncerAccountsBuilder. The builder is obtained
 * from its provider inside get(), so every call constructs a new middleware with a just-resolved
 * dependency.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.BouncerAccountsBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SortAccountsMiddlewareProvider implements Factory {

    public final Provider<BouncerAccountsBuilder> bouncerAccountsBuilderProvider;

    public SortAccountsMiddlewareProvider(Provider<BouncerAccountsBuilder> bouncerAccountsBuilderProvider) {
        this.bouncerAccountsBuilderProvider = bouncerAccountsBuilderProvider;
    }

    @Override
    public Object get() {
        return new SortAccountsMiddleware(this.bouncerAccountsBuilderProvider.get());
    }
}
