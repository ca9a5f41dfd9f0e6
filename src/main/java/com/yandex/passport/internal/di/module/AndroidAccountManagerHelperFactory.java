/*
 * Builds the AndroidAccountManagerHelper that the account code receives. On each get() call seven
 * dependencies are pulled from their providers in field order, and then the module and every
 * dependency are null-checked. The system AccountManager is looked up from the context, and
 * everything is passed to a new helper. The context is used twice: once to obtain the
 * AccountManager and again as a constructor argument.
 */
package com.yandex.passport.internal.di.module;

import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsStore;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.database.ExtraUidsDao;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidAccountManagerHelperFactory implements Factory {
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AccountsStore handed to the helper; a null value is reported under the name
     * masterTokenEncrypter.
     */
    public final Provider<AccountsStore> masterTokenEncrypterProvider;
    public final Provider<EventReporter2> eventReporterProvider;
    public final Provider<PreferenceStorage> preferenceStorageProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider;
    /**
     * Supplies the ExtraUidsDao passed last to the helper; its null check uses the name
     * extraUidsForPushSubscriptionDao.
     */
    public final Provider<ExtraUidsDao> extraUidsForPushSubscriptionDaoProvider;

    public AndroidAccountManagerHelperFactory(final DiModuleBase diModuleBase, final Provider<Context> contextProvider, final Provider<AccountsStore> masterTokenEncrypterProvider, final Provider<EventReporter2> eventReporterProvider, final Provider<PreferenceStorage> preferenceStorageProvider, final Provider<Clock> clockProvider, final Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider, final Provider<ExtraUidsDao> extraUidsForPushSubscriptionDaoProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
        this.masterTokenEncrypterProvider = masterTokenEncrypterProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.clockProvider = clockProvider;
        this.masterTokenTombstoneManagerProvider = masterTokenTombstoneManagerProvider;
        this.extraUidsForPushSubscriptionDaoProvider = extraUidsForPushSubscriptionDaoProvider;
    }

    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        // All providers run before any null check, so a null from the last provider is reported
        // only after the earlier ones have been invoked.
        final Context context = this.contextProvider.get();
        final AccountsStore accountsStore = this.masterTokenEncrypterProvider.get();
        final EventReporter2 eventReporter2 = this.eventReporterProvider.get();
        final PreferenceStorage preferenceStorage = this.preferenceStorageProvider.get();
        final Clock clock = this.clockProvider.get();
        final MasterTokenTombstoneManager masterTokenTombstoneManager = this.masterTokenTombstoneManagerProvider.get();
        final ExtraUidsDao extraUidsDao = this.extraUidsForPushSubscriptionDaoProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(accountsStore, "masterTokenEncrypter");
        Intrinsics.checkNotNullParameter(eventReporter2, "eventReporter");
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(masterTokenTombstoneManager, "masterTokenTombstoneManager");
        Intrinsics.checkNotNullParameter(extraUidsDao, "extraUidsForPushSubscriptionDao");
        // AccountManager.get is the platform lookup for the account service bound to this context;
        // the null check on its result guards the helper's first argument.
        final AccountManager value = AccountManager.get(context);
        Intrinsics.checkNotNullExpressionValue(value, "get(applicationContext)");
        // Argument order differs from field order: the AccountManager comes first, the accounts
        // store second and the context third.
        return new AndroidAccountManagerHelper(value, accountsStore, context, eventReporter2, preferenceStorage, clock, masterTokenTombstoneManager, extraUidsDao);
    }
}
