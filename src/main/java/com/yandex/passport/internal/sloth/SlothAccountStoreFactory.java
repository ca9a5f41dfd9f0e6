package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.usecase.AuthQrUseCase.RetryingAuthQrUseCase;
import com.yandex.passport.internal.usecase.AuthUseCases;
import com.yandex.passport.internal.usecase.LogoutUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase.ShowAuthCodeConfig;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase.UserMenuUrlPolicy;

public final class SlothAccountStoreFactory implements n.b.d {
    public final p.a.a<LogoutUseCase> logoutUseCaseProvider;
    public final p.a.a<AuthUseCases> facadeProvider;
    public final p.a.a<RetryingAuthQrUseCase> useCasesProvider;
    public final p.a.a<UserMenuUrlPolicy> refreshUseCaseFactoryProvider;
    public final p.a.a<ShowAuthCodeConfig> sessionUseCaseFactoryProvider;

    /**
     * Argument order matches SlothUrlProviderImpl: AuthUseCases, RetryingAuthQrUseCase,
     * ShowAuthCodeConfig, LogoutUseCase, UserMenuUrlPolicy. get() relies on this order.
     */
    public SlothAccountStoreFactory(p.a.a<AuthUseCases> aVar, p.a.a<RetryingAuthQrUseCase> aVar2, p.a.a<ShowAuthCodeConfig> aVar3, p.a.a<LogoutUseCase> aVar4, p.a.a<UserMenuUrlPolicy> aVar5) {
        this.facadeProvider = aVar;
        this.useCasesProvider = aVar2;
        this.sessionUseCaseFactoryProvider = aVar3;
        this.logoutUseCaseProvider = aVar4;
        this.refreshUseCaseFactoryProvider = aVar5;
    }

    /**
     * Returns a new SlothUrlProviderImpl per call, and all five inputs are fetched again each
     * time.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothUrlProviderImpl(this.facadeProvider.get(), this.useCasesProvider.get(), this.sessionUseCaseFactoryProvider.get(), this.logoutUseCaseProvider.get(), this.refreshUseCaseFactoryProvider.get());
    }
}
