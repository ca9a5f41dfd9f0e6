/*
 * Supplies a new ChallengeFinishMiddleware per get() call; with no dependencies the factory is
 * stateless, so one shared INSTANCE suffices.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class ChallengeFinishMiddlewareProvider implements Factory {

    @Override
    public Object get() {
        return new ChallengeFinishMiddleware();
    }

    public static final class InstanceHolder {
        public static final ChallengeFinishMiddlewareProvider INSTANCE = new ChallengeFinishMiddlewareProvider();
    }
}
