package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.sso.SsoExperimentGate;
import com.yandex.passport.internal.sso.SsoSessionHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;

/**
 * Builds an SsoVersionUpdater from the context, preference storage, SsoSessionHelper and
 * SsoExperimentGate sources.
 */
public final class SsoFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;
    public final p.a.a<SsoExperimentGate> ssoContentProvider;
    public final p.a.a<SsoSessionHelper> ssoProvider;
    public final p.a.a<PreferenceStorage> storageProvider;

    public SsoFactory(p.a.a<Context> contextProvider, p.a.a<PreferenceStorage> storageProvider, p.a.a<SsoSessionHelper> ssoProvider, p.a.a<SsoExperimentGate> ssoContentProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.ssoProvider = ssoProvider;
        this.ssoContentProvider = ssoContentProvider;
    }

    @Override
    public Object get() {
        // No instance is cached here. Every get() call constructs a new updater in the
        // constructor's argument order.
        return new SsoVersionUpdater(this.contextProvider.get(), this.storageProvider.get(), this.ssoProvider.get(), this.ssoContentProvider.get());
    }
}
