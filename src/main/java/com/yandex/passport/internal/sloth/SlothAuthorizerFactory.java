/*
 * Dagger factory that wraps the AuthByCookieUseCase from its provider in a new
 * SlothAuthDelegateImpl every time get() is called.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothAuthorizerFactory implements Factory {
    public final Provider<AuthByCookieUseCase> authorizeUseCaseProvider;

    public SlothAuthorizerFactory(Provider<AuthByCookieUseCase> aVar) {
        this.authorizeUseCaseProvider = aVar;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SlothAuthDelegateImpl(this.authorizeUseCaseProvider.get());
    }
}
