package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;

/**
 * Builds a new FetchMasterAccountUseCase on each get(). AccountsUseCaseFactory consumes this type,
 * and its GetAllUserInfoUseCase argument is the type RequestUseCaseFactory builds.
 */
public final class SessionUseCaseFactory implements n.b.d {
    public final p.a.a<EventReporter2> analyticsProvider;
    public final p.a.a<AccountsUpdater> accountsProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<UiLanguageProvider> langProvider;
    public final p.a.a<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;
    public final p.a.a<DatabaseHelper> databaseProvider;
    public final p.a.a<MegaUserInfoFeature> featuresProvider;

    /**
     * The parameter order mirrors the FetchMasterAccountUseCase argument order in get(), not the
     * field declaration order.
     */
    public SessionUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider, p.a.a<EventReporter2> analyticsProvider, p.a.a<MegaUserInfoFeature> featuresProvider, p.a.a<DatabaseHelper> databaseProvider, p.a.a<UiLanguageProvider> langProvider, p.a.a<AccountsUpdater> accountsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.getAllUserInfoUseCaseProvider = getAllUserInfoUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.featuresProvider = featuresProvider;
        this.databaseProvider = databaseProvider;
        this.langProvider = langProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        // There are no null checks here. Whatever each dependency returns goes straight to the
        // constructor, and every call yields a new instance.
        return new FetchMasterAccountUseCase(this.coroutineProvider.get(), this.getAllUserInfoUseCaseProvider.get(), this.analyticsProvider.get(), this.featuresProvider.get(), this.databaseProvider.get(), this.langProvider.get(), this.accountsProvider.get());
    }
}
