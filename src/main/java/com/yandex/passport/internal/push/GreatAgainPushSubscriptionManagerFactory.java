/*
 * Builds a PushManager for dependency injection: the constructor stores eleven Providers, and each
 * get() call asks every one of them for an instance and passes the results to the PushManager
 * constructor in a fixed order. This class keeps no instance of its own, so each get() constructs
 * a fresh PushManager. Whether the dependencies inside it are shared between calls depends only on
 * what each Provider returns.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.ExtraUidsDao;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.dao.PushDao;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.util.Sha256Encoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreatAgainPushSubscriptionManagerFactory implements Factory {

    public final Provider<PassportProperties> propertiesProvider;
    public final Provider<PushSubscriber> pushSubscriberProvider;
    public final Provider<AccountsRetriever> accountsRetrieverProvider;
    public final Provider<PushDao> daoProvider;
    public final Provider<ExtraUidsDao> extraUidsDaoProvider;
    public final Provider<Sha256Encoder> sha256EncoderProvider;
    /**
     * Supplies the NotificationManagerHolder that get() passes as PushManager's seventh argument.
     */
    public final Provider<NotificationManagerHolder> accountsUpdaterProvider;
    public final Provider<CurrentAccountManager> currentAccountManagerProvider;
    public final Provider<PushReporter> pushReporterProvider;
    public final Provider<DatabaseHelper> databaseHelperProvider;
    public final Provider<FlagResolverChain> flagResolverChainProvider;

    /**
     * Each Provider is stored unchanged and nothing is resolved yet, so building this factory
     * creates no dependency. The eleven parameter types are all distinct, so passing them in the
     * wrong order fails to compile instead of wiring the wrong dependency.
     */
    public GreatAgainPushSubscriptionManagerFactory(Provider<PassportProperties> provider, Provider<PushSubscriber> provider2, Provider<AccountsRetriever> provider3, Provider<PushDao> provider4, Provider<ExtraUidsDao> provider5, Provider<Sha256Encoder> provider6, Provider<NotificationManagerHolder> provider7, Provider<CurrentAccountManager> provider8, Provider<PushReporter> provider9, Provider<DatabaseHelper> provider10, Provider<FlagResolverChain> provider11) {
        this.propertiesProvider = provider;
        this.pushSubscriberProvider = provider2;
        this.accountsRetrieverProvider = provider3;
        this.daoProvider = provider4;
        this.extraUidsDaoProvider = provider5;
        this.sha256EncoderProvider = provider6;
        this.accountsUpdaterProvider = provider7;
        this.currentAccountManagerProvider = provider8;
        this.pushReporterProvider = provider9;
        this.databaseHelperProvider = provider10;
        this.flagResolverChainProvider = provider11;
    }

    @Override
    public Object get() {
        // Every Provider is queried exactly once per call, in field order. The casts are needed
        // because Factory is implemented as a raw type, so get() returns Object and each Provider
        // result is cast back to its declared type.
        return new PushManager((PassportProperties) this.propertiesProvider.get(), (PushSubscriber) this.pushSubscriberProvider.get(), (AccountsRetriever) this.accountsRetrieverProvider.get(), (PushDao) this.daoProvider.get(), (ExtraUidsDao) this.extraUidsDaoProvider.get(), (Sha256Encoder) this.sha256EncoderProvider.get(), (NotificationManagerHolder) this.accountsUpdaterProvider.get(), (CurrentAccountManager) this.currentAccountManagerProvider.get(), (PushReporter) this.pushReporterProvider.get(), (DatabaseHelper) this.databaseHelperProvider.get(), (FlagResolverChain) this.flagResolverChainProvider.get());
    }
}
