/*
 * Builds an AccountsUpdater for dependency injection. Each get call pulls one value from each of
 * the five providers and checks the module and every pulled value for null. It then passes the
 * values to a new AccountsUpdater in the order they were pulled. The module reference is only
 * null-checked and is not otherwise used, and every call builds a fresh updater rather than
 * returning a cached one.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer;
import com.yandex.passport.internal.core.tokens.TokenRevoker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.report.reporters.AccountReporter;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class AccountsChangesFactory implements Factory {
    /**
     * Module the provides logic belongs to; get only checks it for null.
     */
    public final DiModuleBase module;
    public final Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider;
    public final Provider<AccountsAnnouncer> accountsChangesAnnouncerProvider;
    public final Provider<EventReporter2> eventReporterProvider;
    public final Provider<TokenRevoker> masterTokenRevokerProvider;
    public final Provider<AccountReporter> masterTokenReporterProvider;

    /**
     * Stores the module and the five providers without calling them, so no dependency is resolved
     * until get runs.
     */
    public AccountsChangesFactory(DiModuleBase diModuleBase, Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider, Provider<AccountsAnnouncer> accountsChangesAnnouncerProvider, Provider<EventReporter2> eventReporterProvider, Provider<TokenRevoker> masterTokenRevokerProvider, Provider<AccountReporter> masterTokenReporterProvider) {
        this.module = diModuleBase;
        this.androidAccountManagerHelperProvider = androidAccountManagerHelperProvider;
        this.accountsChangesAnnouncerProvider = accountsChangesAnnouncerProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.masterTokenRevokerProvider = masterTokenRevokerProvider;
        this.masterTokenReporterProvider = masterTokenReporterProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiModuleBase diModuleBase = this.module;
        // All five providers are resolved before any null check, so a provider that throws ends
        // get before the checks below run.
        AndroidAccountManagerHelper androidAccountManagerHelper = this.androidAccountManagerHelperProvider.get();
        AccountsAnnouncer accountsAnnouncer = this.accountsChangesAnnouncerProvider.get();
        EventReporter2 eventReporter2 = this.eventReporterProvider.get();
        TokenRevoker tokenRevoker = this.masterTokenRevokerProvider.get();
        AccountReporter accountReporter = this.masterTokenReporterProvider.get();
        Objects.requireNonNull(diModuleBase);
        // Each check throws an exception naming the parameter, for example "eventReporter", if its
        // provider returned null, so no updater is built with a missing dependency.
        Intrinsics.checkNotNullParameter(androidAccountManagerHelper, "androidAccountManagerHelper");
        Intrinsics.checkNotNullParameter(accountsAnnouncer, "accountsChangesAnnouncer");
        Intrinsics.checkNotNullParameter(eventReporter2, "eventReporter");
        Intrinsics.checkNotNullParameter(tokenRevoker, "masterTokenRevoker");
        Intrinsics.checkNotNullParameter(accountReporter, "masterTokenReporter");
        // Values go in positionally: helper, announcer, event reporter, token revoker, account
        // reporter.
        return new AccountsUpdater(androidAccountManagerHelper, accountsAnnouncer, eventReporter2, tokenRevoker, accountReporter);
    }
}
