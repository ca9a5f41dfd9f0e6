/*
 * Builds a SubscriptionEnqueuePerformer from a Context, coroutine scopes and dispatchers, and a
 * PassportPushRegistrationUseCase. It sits between PushSubscriptionScheduler, which receives the
 * performer, and the registration use case, which defers PushManager creation.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionEnqueuePerformerFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScopes> coroutineScopesProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<PassportPushRegistrationUseCase> registrationUseCaseProvider;

    public SubscriptionEnqueuePerformerFactory(Provider<Context> provider, Provider<CoroutineScopes> provider2, Provider<CoroutineDispatchers> provider3, Provider<PassportPushRegistrationUseCase> provider4) {
        this.contextProvider = provider;
        this.coroutineScopesProvider = provider2;
        this.coroutineDispatchersProvider = provider3;
        this.registrationUseCaseProvider = provider4;
    }

    @Override
    public Object get() {
        // The registration use case is resolved eagerly here. That is cheap, because the use case
        // only holds a Lazy PushManager and builds it on first use.
        return new SubscriptionEnqueuePerformer((Context) this.contextProvider.get(), (CoroutineScopes) this.coroutineScopesProvider.get(), (CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (PassportPushRegistrationUseCase) this.registrationUseCaseProvider.get());
    }
}
