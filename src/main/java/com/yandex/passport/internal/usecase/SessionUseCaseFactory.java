/*
 * Builds a FetchMasterAccountUseCase from seven providers, including a GetAllUserInfoUseCase, an
 * EventReporter2, a MegaUserInfoFeature, a DatabaseHelper, a UiLanguageProvider and an
 * AccountsUpdater. The use case it yields is the type that AccountsUseCaseFactory in this package
 * takes. In turn it needs the GetAllUserInfoUseCase type that RequestUseCaseFactory builds. All
 * lookups are deferred to get(), which makes one new use case per call.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory {
    public final Provider<EventReporter2> analyticsProvider;
    /**
     * accountsProvider here supplies an AccountsUpdater, while the same-named field in the other
     * factories holds an AccountsRetriever or an AccountsSaver.
     */
    public final Provider<AccountsUpdater> accountsProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<UiLanguageProvider> langProvider;
    public final Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;
    public final Provider<DatabaseHelper> databaseProvider;
    public final Provider<MegaUserInfoFeature> featuresProvider;

    public SessionUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider, Provider<EventReporter2> analyticsProvider, Provider<MegaUserInfoFeature> featuresProvider, Provider<DatabaseHelper> databaseProvider, Provider<UiLanguageProvider> langProvider, Provider<AccountsUpdater> accountsProvider) {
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
        // Seven arguments are passed in the use case's constructor order; featuresProvider comes
        // fourth, before the database helper.
        return new FetchMasterAccountUseCase(this.coroutineProvider.get(), this.getAllUserInfoUseCaseProvider.get(), this.analyticsProvider.get(), this.featuresProvider.get(), this.databaseProvider.get(), this.langProvider.get(), this.accountsProvider.get());
    }
}
