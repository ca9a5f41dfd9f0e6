/*
 * Assembles a DebugInfoUtil from the context and four collaborators. Each get() call fetches the
 * context, AnalyticsHelper, AndroidAccountManagerHelper, AccountsRetriever and ExperimentsHolder
 * from their providers and null-checks the module and all five. It then passes the context's
 * package name, package manager and content resolver in place of the context itself.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.util.DebugInfoUtil;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class PackageInfoHelperFactory implements Factory
{
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    public final Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider;
    public final Provider<AccountsRetriever> accountsRetrieverProvider;
    public final Provider<ExperimentsHolder> experimentsHolderProvider;
    
    public PackageInfoHelperFactory(final DiModuleBase diModuleBase, final Provider<Context> contextProvider, final Provider<AnalyticsHelper> analyticsHelperProvider, final Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider, final Provider<AccountsRetriever> accountsRetrieverProvider, final Provider<ExperimentsHolder> experimentsHolderProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.androidAccountManagerHelperProvider = androidAccountManagerHelperProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.experimentsHolderProvider = experimentsHolderProvider;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        // Providers run in field order before any check, so a null context is detected only after
        // all five have been invoked.
        final Context context = this.contextProvider.get();
        final AnalyticsHelper analyticsHelper = this.analyticsHelperProvider.get();
        final AndroidAccountManagerHelper androidAccountManagerHelper = this.androidAccountManagerHelperProvider.get();
        final AccountsRetriever accountsRetriever = this.accountsRetrieverProvider.get();
        final ExperimentsHolder experimentsHolder = this.experimentsHolderProvider.get();
        Objects.requireNonNull(module);
        // Each check throws with the given name, so the failure message tells which dependency was
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Intrinsics.checkNotNullParameter(androidAccountManagerHelper, "androidAccountManagerHelper");
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        Intrinsics.checkNotNullParameter(experimentsHolder, "experimentsHolder");
        // Only the package name, PackageManager and ContentResolver are taken from the context;
        // the context itself is not passed on, and these three values are read once, at
        // construction.
        return new DebugInfoUtil(context.getPackageName(), context.getPackageManager(), context.getContentResolver(), analyticsHelper, androidAccountManagerHelper, accountsRetriever, experimentsHolder);
    }
}
