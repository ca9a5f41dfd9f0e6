/*
 * Builds a DeleteBlockedMiddleware from an AccountsRetriever and a DeleteAccountUseCase, the same
 * use case type DeleteAccountMiddlewareProvider injects. Both providers are stored untouched and
 * dereferenced only when get() runs, accounts retriever first, so every call yields a new
 * middleware.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBlockedMiddlewareProvider implements Factory {

    public final Provider<AccountsRetriever> accountsRetrieverProvider;

    public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public DeleteBlockedMiddlewareProvider(Provider<AccountsRetriever> accountsRetrieverProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    }

    @Override
    public Object get() {
        return new DeleteBlockedMiddleware(this.accountsRetrieverProvider.get(), this.deleteAccountUseCaseProvider.get());
    }
}
