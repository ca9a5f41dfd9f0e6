/*
 * Dagger factory that creates a new SsoVersionUpdater on each get(). It resolves the context,
 * preference storage, SSO session helper and SSO experiment gate providers in the constructor's
 * order.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.sso.SsoExperimentGate;
import com.yandex.passport.internal.sso.SsoSessionHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SsoFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SsoExperimentGate> ssoContentProvider;
    public final Provider<SsoSessionHelper> ssoProvider;
    public final Provider<PreferenceStorage> storageProvider;

    public SsoFactory(Provider<Context> contextProvider, Provider<PreferenceStorage> storageProvider, Provider<SsoSessionHelper> ssoProvider, Provider<SsoExperimentGate> ssoContentProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.ssoProvider = ssoProvider;
        this.ssoContentProvider = ssoContentProvider;
    }

    @Override
    public Object get() {
        // ssoProvider holds the SsoSessionHelper, which goes third, and ssoContentProvider holds
        // the SsoExperimentGate, which goes fourth.
        return new SsoVersionUpdater(this.contextProvider.get(), this.storageProvider.get(), this.ssoProvider.get(), this.ssoContentProvider.get());
    }
}
