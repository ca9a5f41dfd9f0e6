/*
 * Creates a LogoutPresenter on every get() from seven providers: uid, LogoutViewModel, challenge
 * helper, account sync use case, LogoutMode, master account lookup use case and account deletion
 * use case. The providers are stored at construction and queried only inside get(), so each
 * presenter receives whatever they yield when it is requested.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.SyncAccountsUseCase;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutViewModelFactory implements Factory<LogoutPresenter> {
    public final Provider<Uid> uidProvider;
    public final Provider<LogoutViewModel> viewModelProvider;
    public final Provider<ChallengeHelper> challengeProvider;
    public final Provider<SyncAccountsUseCase> useCaseProvider;
    /**
     * Supplies the LogoutMode value, which get() passes as the fifth constructor argument.
     */
    public final Provider<LogoutMode> presenterProvider;
    public final Provider<FindMasterAccountUseCase> interactorProvider;
    public final Provider<DeleteAccountUseCase> dependencyProvider;

    public LogoutViewModelFactory(Provider<Uid> uidProvider, Provider<LogoutViewModel> viewModelProvider, Provider<ChallengeHelper> challengeProvider, Provider<SyncAccountsUseCase> useCaseProvider, Provider<LogoutMode> presenterProvider, Provider<FindMasterAccountUseCase> interactorProvider, Provider<DeleteAccountUseCase> dependencyProvider) {
        this.uidProvider = uidProvider;
        this.viewModelProvider = viewModelProvider;
        this.challengeProvider = challengeProvider;
        this.useCaseProvider = useCaseProvider;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Argument order follows the field order, which matches the LogoutPresenter constructor.
     */
    @Override
    public LogoutPresenter get() {
        return new LogoutPresenter(this.uidProvider.get(), this.viewModelProvider.get(), this.challengeProvider.get(), this.useCaseProvider.get(), this.presenterProvider.get(), this.interactorProvider.get(), this.dependencyProvider.get());
    }
}
