/*
 * Builds a PassportPushRegistrationUseCase from coroutine dispatchers, preference storage and a
 * deferred PushManager.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportPushRegistrationUseCaseFactory implements Factory {

    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<PreferenceStorage> preferenceStorageProvider;
    public final Provider<PushManager> pushManagerProvider;

    public PassportPushRegistrationUseCaseFactory(Provider<CoroutineDispatchers> provider, Provider<PreferenceStorage> provider2, Provider<PushManager> provider3) {
        this.coroutineDispatchersProvider = provider;
        this.preferenceStorageProvider = provider2;
        this.pushManagerProvider = provider3;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy wraps the PushManager Provider in a Dagger Lazy. The PushManager is
        // therefore created only when the use case first asks for it, and the Lazy then returns
        // that same instance. Constructing the use case does not build PushManager and its eleven
        // dependencies.
        return new PassportPushRegistrationUseCase((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get(), DoubleCheck.lazy(this.pushManagerProvider));
    }
}
