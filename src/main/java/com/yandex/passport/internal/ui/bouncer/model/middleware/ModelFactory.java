/*
 * Builds a MiddlewareProvider from seven middleware instances, one for each stored provider, from
 * DeleteAccountMiddleware through the plain Middleware. The constructor keeps only the providers.
 * get() resolves all seven in parameter order and passes them positionally into
 * MiddlewareProvider, so every call yields a new object.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelFactory implements Factory {

    public final Provider<DeleteAccountMiddleware> deleteAccountMiddlewareProvider;

    public final Provider<GetClientTokenMiddleware> getClientTokenMiddlewareProvider;

    public final Provider<AccountUrlMiddleware> accountUrlMiddlewareProvider;

    public final Provider<FinishRegistrationMiddleware> finishRegistrationMiddlewareProvider;

    public final Provider<ProcessEventMiddleware> processEventMiddlewareProvider;

    public final Provider<AccountMiddleware> accountMiddlewareProvider;

    public final Provider<Middleware> middlewareProvider;

    public ModelFactory(Provider<DeleteAccountMiddleware> deleteAccountMiddlewareProvider, Provider<GetClientTokenMiddleware> getClientTokenMiddlewareProvider, Provider<AccountUrlMiddleware> accountUrlMiddlewareProvider, Provider<FinishRegistrationMiddleware> finishRegistrationMiddlewareProvider, Provider<ProcessEventMiddleware> processEventMiddlewareProvider, Provider<AccountMiddleware> accountMiddlewareProvider, Provider<Middleware> middlewareProvider) {
        this.deleteAccountMiddlewareProvider = deleteAccountMiddlewareProvider;
        this.getClientTokenMiddlewareProvider = getClientTokenMiddlewareProvider;
        this.accountUrlMiddlewareProvider = accountUrlMiddlewareProvider;
        this.finishRegistrationMiddlewareProvider = finishRegistrationMiddlewareProvider;
        this.processEventMiddlewareProvider = processEventMiddlewareProvider;
        this.accountMiddlewareProvider = accountMiddlewareProvider;
        this.middlewareProvider = middlewareProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked once here, left to right, so every MiddlewareProvider gets
        // freshly resolved members. Adding a middleware means threading it through a field, the
        // constructor and this call.
        return new MiddlewareProvider(this.deleteAccountMiddlewareProvider.get(), this.getClientTokenMiddlewareProvider.get(), this.accountUrlMiddlewareProvider.get(), this.finishRegistrationMiddlewareProvider.get(), this.processEventMiddlewareProvider.get(), this.accountMiddlewareProvider.get(), this.middlewareProvider.get());
    }
}
