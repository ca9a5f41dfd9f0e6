package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.challenge.ChallengeHelper;

public final class ChallengeMiddlewareProvider implements n.b.d {

    public final p.a.a<ChallengeHelper> challengeHelperProvider;

    public ChallengeMiddlewareProvider(p.a.a<ChallengeHelper> challengeHelperProvider) {
        this.challengeHelperProvider = challengeHelperProvider;
    }

    /**
     * ChallengeHelper is resolved only when get() runs; each call builds a separate
     * ChallengeMiddleware.
     */
    @Override
    public Object get() {
        return new ChallengeMiddleware(this.challengeHelperProvider.get());
    }
}
