/*
 * Creates a DeleteAccountMiddleware around a DeleteAccountUseCase. The use case is fetched from
 * its provider inside get(), so each call builds a new middleware and the dependency is not
 * resolved until then.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteAccountMiddlewareProvider implements Factory {

    public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public DeleteAccountMiddlewareProvider(Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    }

    @Override
    public Object get() {
        return new DeleteAccountMiddleware(this.deleteAccountUseCaseProvider.get());
    }
}
