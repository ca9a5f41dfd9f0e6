/*
 * Dagger factory that builds a new DeleteForeverPresenter on each get() from four providers: auth
 * use cases, base URL dispatcher, common backend query and UI language provider. Construction only
 * stores the providers, and they are read at the moment a presenter is requested.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.usecase.AuthUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteForeverPresenterFactory implements Factory<DeleteForeverPresenter> {
    public final Provider<AuthUseCases> useCaseProvider;
    public final Provider<BaseUrlDispatcher> networkProvider;
    public final Provider<CommonBackendQuery> apiProvider;
    public final Provider<UiLanguageProvider> langProvider;

    public DeleteForeverPresenterFactory(Provider<AuthUseCases> useCaseProvider, Provider<BaseUrlDispatcher> networkProvider, Provider<CommonBackendQuery> apiProvider, Provider<UiLanguageProvider> langProvider) {
        this.useCaseProvider = useCaseProvider;
        this.networkProvider = networkProvider;
        this.apiProvider = apiProvider;
        this.langProvider = langProvider;
    }

    /**
     * The constructor arguments go in a fixed order: use cases, URL dispatcher, backend query,
     * then language provider.
     */
    @Override
    public DeleteForeverPresenter get() {
        return new DeleteForeverPresenter(this.useCaseProvider.get(), this.networkProvider.get(), this.apiProvider.get(), this.langProvider.get());
    }
}
