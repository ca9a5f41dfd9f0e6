package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.DeleteAccountUseCase;

public final class DeleteAccountMiddlewareProvider implements n.b.d {

    public final p.a.a<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public DeleteAccountMiddlewareProvider(p.a.a<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    }

    /**
     * DeleteAccountUseCase is also a dependency of DeleteBlockedMiddleware; each call here builds
     * a new DeleteAccountMiddleware.
     */
    @Override
    public Object get() {
        return new DeleteAccountMiddleware(this.deleteAccountUseCaseProvider.get());
    }
}
