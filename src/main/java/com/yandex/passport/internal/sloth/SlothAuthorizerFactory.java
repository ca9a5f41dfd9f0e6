package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

public final class SlothAuthorizerFactory implements n.b.d {
    public final p.a.a<AuthByCookieUseCase> authorizeUseCaseProvider;

    public SlothAuthorizerFactory(p.a.a<AuthByCookieUseCase> aVar) {
        this.authorizeUseCaseProvider = aVar;
    }

    /**
     * Each call builds a new SlothAuthDelegateImpl from the AuthByCookieUseCase fetched at that
     * moment.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothAuthDelegateImpl(this.authorizeUseCaseProvider.get());
    }
}
