/*
 * Builds a PushSubscriptionScheduler from a Context, the Passport properties, a permission
 * manager, the flag chain and a SubscriptionEnqueuePerformer. The scheduler reaches registration
 * through the SubscriptionEnqueuePerformer, which holds the registration use case and, through it,
 * the lazily created PushManager.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.properties.PassportProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionSchedulerFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<PassportProperties> propertiesProvider;
    public final Provider<PermissionManager> permissionManagerProvider;
    public final Provider<FlagResolverChain> flagResolverChainProvider;
    /**
     * Supplies the performer that SubscriptionEnqueuePerformerFactory builds, giving the scheduler
     * its path to registration work.
     */
    public final Provider<SubscriptionEnqueuePerformer> subscriptionEnqueuerProvider;

    public PushSubscriptionSchedulerFactory(Provider<Context> provider, Provider<PassportProperties> provider2, Provider<PermissionManager> provider3, Provider<FlagResolverChain> provider4, Provider<SubscriptionEnqueuePerformer> provider5) {
        this.contextProvider = provider;
        this.propertiesProvider = provider2;
        this.permissionManagerProvider = provider3;
        this.flagResolverChainProvider = provider4;
        this.subscriptionEnqueuerProvider = provider5;
    }

    @Override
    public Object get() {
        // All five Providers are resolved on every call, and a new scheduler is returned each
        // time.
        return new PushSubscriptionScheduler((Context) this.contextProvider.get(), (PassportProperties) this.propertiesProvider.get(), (PermissionManager) this.permissionManagerProvider.get(), (FlagResolverChain) this.flagResolverChainProvider.get(), (SubscriptionEnqueuePerformer) this.subscriptionEnqueuerProvider.get());
    }
}
