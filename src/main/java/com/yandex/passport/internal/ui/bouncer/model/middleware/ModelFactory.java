package com.yandex.passport.internal.ui.bouncer.model.middleware;

/**
 * Builds a MiddlewareProvider, not a model, from seven dependencies. Nothing is cached here, so
 * every get() call resolves all seven again.
 */
public final class ModelFactory implements n.b.d {

    public final p.a.a<DeleteAccountMiddleware> deleteAccountMiddlewareProvider;

    public final p.a.a<GetClientTokenMiddleware> getClientTokenMiddlewareProvider;

    public final p.a.a<AccountUrlMiddleware> accountUrlMiddlewareProvider;

    public final p.a.a<FinishRegistrationMiddleware> finishRegistrationMiddlewareProvider;

    public final p.a.a<ProcessEventMiddleware> processEventMiddlewareProvider;

    public final p.a.a<AccountMiddleware> accountMiddlewareProvider;

    public final p.a.a<Middleware> middlewareProvider;

    public ModelFactory(p.a.a<DeleteAccountMiddleware> deleteAccountMiddlewareProvider, p.a.a<GetClientTokenMiddleware> getClientTokenMiddlewareProvider, p.a.a<AccountUrlMiddleware> accountUrlMiddlewareProvider, p.a.a<FinishRegistrationMiddleware> finishRegistrationMiddlewareProvider, p.a.a<ProcessEventMiddleware> processEventMiddlewareProvider, p.a.a<AccountMiddleware> accountMiddlewareProvider, p.a.a<Middleware> middlewareProvider) {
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
        // Arguments are positional, in field order, and must stay in the order of the
        // MiddlewareProvider constructor. Adding a dependency means a new field, a constructor
        // parameter and an argument here.
        return new MiddlewareProvider(this.deleteAccountMiddlewareProvider.get(), this.getClientTokenMiddlewareProvider.get(), this.accountUrlMiddlewareProvider.get(), this.finishRegistrationMiddlewareProvider.get(), this.processEventMiddlewareProvider.get(), this.accountMiddlewareProvider.get(), this.middlewareProvider.get());
    }
}
