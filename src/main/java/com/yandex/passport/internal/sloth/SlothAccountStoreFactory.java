/*
 * Dagger factory that assembles a SlothUrlProviderImpl from five dependencies: AuthUseCases,
 * RetryingAuthQrUseCase, ShowAuthCodeConfig, LogoutUseCase and UserMenuUrlPolicy. The constructor
 * just stores the providers. get() then resolves all of them and builds a new instance each time.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.usecase.AuthQrUseCase.RetryingAuthQrUseCase;
import com.yandex.passport.internal.usecase.AuthUseCases;
import com.yandex.passport.internal.usecase.LogoutUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase.ShowAuthCodeConfig;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase.UserMenuUrlPolicy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothAccountStoreFactory implements Factory {
    public final Provider<LogoutUseCase> logoutUseCaseProvider;
    public final Provider<AuthUseCases> facadeProvider;
    public final Provider<RetryingAuthQrUseCase> useCasesProvider;
    public final Provider<UserMenuUrlPolicy> refreshUseCaseFactoryProvider;
    public final Provider<ShowAuthCodeConfig> sessionUseCaseFactoryProvider;

    /**
     * Parameter order here is the order get() forwards the values to SlothUrlProviderImpl, so
     * adding or moving a dependency means changing both places together.
     */
    public SlothAccountStoreFactory(Provider<AuthUseCases> aVar, Provider<RetryingAuthQrUseCase> aVar2, Provider<ShowAuthCodeConfig> aVar3, Provider<LogoutUseCase> aVar4, Provider<UserMenuUrlPolicy> aVar5) {
        this.facadeProvider = aVar;
        this.useCasesProvider = aVar2;
        this.sessionUseCaseFactoryProvider = aVar3;
        this.logoutUseCaseProvider = aVar4;
        this.refreshUseCaseFactoryProvider = aVar5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // All five providers are resolved at call time, and each call creates a new
        // SlothUrlProviderImpl.
        return new SlothUrlProviderImpl(this.facadeProvider.get(), this.useCasesProvider.get(), this.sessionUseCaseFactoryProvider.get(), this.logoutUseCaseProvider.get(), this.refreshUseCaseFactoryProvider.get());
    }
}
