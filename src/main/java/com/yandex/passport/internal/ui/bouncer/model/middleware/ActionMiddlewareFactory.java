/*
 * Assembles a BouncerMiddlewares bundle from eleven individually injected middlewares, one
 * provider per stage. The constructor only stores the providers and resolves nothing. get() asks
 * each provider in turn and passes the results positionally into a single BouncerMiddlewares
 * constructor call. Every get() therefore yields a new bundle, and whether its members are shared
 * with earlier bundles is decided by the providers, not by this factory.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionMiddlewareFactory implements Factory {

    /**
     * Providers are kept rather than instances, so no middleware is built until a bundle is
     * actually requested.
     */
    public final Provider<LoadAccountsMiddleware> loadAccountsMiddlewareProvider;

    public final Provider<SortAccountsMiddleware> sortAccountsMiddlewareProvider;

    public final Provider<SelectAccountMiddleware> selectAccountMiddlewareProvider;

    public final Provider<SelectChildMiddleware> selectChildMiddlewareProvider;

    public final Provider<ShowLoginMiddleware> showLoginMiddlewareProvider;

    public final Provider<StartSlothMiddleware> startSlothMiddlewareProvider;

    public final Provider<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;

    public final Provider<ChallengeMiddleware> challengeMiddlewareProvider;

    public final Provider<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;

    public final Provider<QueryMiddleware> queryMiddlewareProvider;

    public final Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

    /**
     * Parameter order matches both the field order and the argument order used in get(), so adding
     * a middleware means extending all three in step.
     */
    public ActionMiddlewareFactory(Provider<LoadAccountsMiddleware> loadAccountsMiddlewareProvider, Provider<SortAccountsMiddleware> sortAccountsMiddlewareProvider, Provider<SelectAccountMiddleware> selectAccountMiddlewareProvider, Provider<SelectChildMiddleware> selectChildMiddlewareProvider, Provider<ShowLoginMiddleware> showLoginMiddlewareProvider, Provider<StartSlothMiddleware> startSlothMiddlewareProvider, Provider<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider, Provider<ChallengeMiddleware> challengeMiddlewareProvider, Provider<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider, Provider<QueryMiddleware> queryMiddlewareProvider, Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider) {
        this.loadAccountsMiddlewareProvider = loadAccountsMiddlewareProvider;
        this.sortAccountsMiddlewareProvider = sortAccountsMiddlewareProvider;
        this.selectAccountMiddlewareProvider = selectAccountMiddlewareProvider;
        this.selectChildMiddlewareProvider = selectChildMiddlewareProvider;
        this.showLoginMiddlewareProvider = showLoginMiddlewareProvider;
        this.startSlothMiddlewareProvider = startSlothMiddlewareProvider;
        this.processFallbackResultMiddlewareProvider = processFallbackResultMiddlewareProvider;
        this.challengeMiddlewareProvider = challengeMiddlewareProvider;
        this.challengeFinishMiddlewareProvider = challengeFinishMiddlewareProvider;
        this.queryMiddlewareProvider = queryMiddlewareProvider;
        this.deleteBlockedMiddlewareProvider = deleteBlockedMiddlewareProvider;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so LoadAccountsMiddleware is resolved first and
        // DeleteBlockedMiddleware last. A provider that throws aborts the whole call, and no
        // partial bundle is returned.
        return new BouncerMiddlewares(this.loadAccountsMiddlewareProvider.get(), this.sortAccountsMiddlewareProvider.get(), this.selectAccountMiddlewareProvider.get(), this.selectChildMiddlewareProvider.get(), this.showLoginMiddlewareProvider.get(), this.startSlothMiddlewareProvider.get(), this.processFallbackResultMiddlewareProvider.get(), this.challengeMiddlewareProvider.get(), this.challengeFinishMiddlewareProvider.get(), this.queryMiddlewareProvider.get(), this.deleteBlockedMiddlewareProvider.get());
    }
}
