package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;

public final class DeleteBlockedMiddlewareProvider implements n.b.d {

    public final p.a.a<AccountsRetriever> accountsRetrieverProvider;

    public final p.a.a<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public DeleteBlockedMiddlewareProvider(p.a.a<AccountsRetriever> accountsRetrieverProvider, p.a.a<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    }

    /**
     * AccountsRetriever and DeleteAccountUseCase are resolved together on each call;
     * DeleteAccountUseCase is the same dependency type that DeleteAccountMiddlewareProvider uses.
     */
    @Override
    public Object get() {
        return new DeleteBlockedMiddleware(this.accountsRetrieverProvider.get(), this.deleteAccountUseCaseProvider.get());
    }
}
