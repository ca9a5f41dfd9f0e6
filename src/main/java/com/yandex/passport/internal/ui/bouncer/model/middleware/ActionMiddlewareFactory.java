package com.yandex.passport.internal.ui.bouncer.model.middleware;

/**
 * Assembles BouncerMiddlewares from eleven middleware dependencies. The constructor only stores
 * the suppliers, and none is resolved until get() runs, so building this factory creates no
 * middleware.
 */
public final class ActionMiddlewareFactory implements n.b.d {

    public final p.a.a<LoadAccountsMiddleware> loadAccountsMiddlewareProvider;

    public final p.a.a<SortAccountsMiddleware> sortAccountsMiddlewareProvider;

    public final p.a.a<SelectAccountMiddleware> selectAccountMiddlewareProvider;

    public final p.a.a<SelectChildMiddleware> selectChildMiddlewareProvider;

    public final p.a.a<SlothPropertiesMiddleware> slothPropertiesMiddlewareProvider;

    public final p.a.a<StartSlothMiddleware> startSlothMiddlewareProvider;

    public final p.a.a<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;

    public final p.a.a<ChallengeMiddleware> challengeMiddlewareProvider;

    public final p.a.a<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;

    public final p.a.a<QueryMiddleware> queryMiddlewareProvider;

    public final p.a.a<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

    public ActionMiddlewareFactory(p.a.a<LoadAccountsMiddleware> loadAccountsMiddlewareProvider, p.a.a<SortAccountsMiddleware> sortAccountsMiddlewareProvider, p.a.a<SelectAccountMiddleware> selectAccountMiddlewareProvider, p.a.a<SelectChildMiddleware> selectChildMiddlewareProvider, p.a.a<SlothPropertiesMiddleware> slothPropertiesMiddlewareProvider, p.a.a<StartSlothMiddleware> startSlothMiddlewareProvider, p.a.a<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider, p.a.a<ChallengeMiddleware> challengeMiddlewareProvider, p.a.a<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider, p.a.a<QueryMiddleware> queryMiddlewareProvider, p.a.a<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider) {
        this.loadAccountsMiddlewareProvider = loadAccountsMiddlewareProvider;
        this.sortAccountsMiddlewareProvider = sortAccountsMiddlewareProvider;
        this.selectAccountMiddlewareProvider = selectAccountMiddlewareProvider;
        this.selectChildMiddlewareProvider = selectChildMiddlewareProvider;
        this.slothPropertiesMiddlewareProvider = slothPropertiesMiddlewareProvider;
        this.startSlothMiddlewareProvider = startSlothMiddlewareProvider;
        this.processFallbackResultMiddlewareProvider = processFallbackResultMiddlewareProvider;
        this.challengeMiddlewareProvider = challengeMiddlewareProvider;
        this.challengeFinishMiddlewareProvider = challengeFinishMiddlewareProvider;
        this.queryMiddlewareProvider = queryMiddlewareProvider;
        this.deleteBlockedMiddlewareProvider = deleteBlockedMiddlewareProvider;
    }

    @Override
    public Object get() {
        // All eleven are resolved on every call and passed positionally in field order, which must
        // match the BouncerMiddlewares constructor. Adding a middleware means a new field, a
        // constructor parameter and an argument here, each in the same position.
        return new BouncerMiddlewares(this.loadAccountsMiddlewareProvider.get(), this.sortAccountsMiddlewareProvider.get(), this.selectAccountMiddlewareProvider.get(), this.selectChildMiddlewareProvider.get(), this.slothPropertiesMiddlewareProvider.get(), this.startSlothMiddlewareProvider.get(), this.processFallbackResultMiddlewareProvider.get(), this.challengeMiddlewareProvider.get(), this.challengeFinishMiddlewareProvider.get(), this.queryMiddlewareProvider.get(), this.deleteBlockedMiddlewareProvider.get());
    }
}
