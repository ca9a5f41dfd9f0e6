/*
 * Produces a ChallengeMiddleware wrapped around a ChallengeHelper obtained from its provider on
 * each get() call, so the helper is not resolved until a middleware is actually requested.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChallengeMiddlewareProvider implements Factory {

    public final Provider<ChallengeHelper> challengeHelperProvider;

    public ChallengeMiddlewareProvider(Provider<ChallengeHelper> challengeHelperProvider) {
        this.challengeHelperProvider = challengeHelperProvider;
    }

    @Override
    public Object get() {
        return new ChallengeMiddleware(this.challengeHelperProvider.get());
    }
}
