/*
 * Builds a SetCurrentAccountModel for Dagger from five providers held in fields. The providers are
 * fixed when the factory is constructed, and get() reads each of them only when it runs. Every
 * call therefore yields a new model built from whatever the providers return at that moment.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeCurrentFactory implements Factory<SetCurrentAccountModel> {
    public final Provider<Uid> uidProvider;
    public final Provider<SetCurrentAccountViewModel> presenterProvider;
    public final Provider<ChallengeHelper> challengeProvider;
    public final Provider<SetCurrentAccountUseCase> useCaseProvider;
    public final Provider<CurrentAccountManager> accountProvider;

    public ChangeCurrentFactory(Provider<Uid> uidProvider, Provider<SetCurrentAccountViewModel> presenterProvider, Provider<ChallengeHelper> challengeProvider, Provider<SetCurrentAccountUseCase> useCaseProvider, Provider<CurrentAccountManager> accountProvider) {
        this.uidProvider = uidProvider;
        this.presenterProvider = presenterProvider;
        this.challengeProvider = challengeProvider;
        this.useCaseProvider = useCaseProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Arguments follow the field order that the SetCurrentAccountModel constructor takes: uid,
     * view model, challenge helper, use case, then account manager.
     */
    @Override
    public SetCurrentAccountModel get() {
        return new SetCurrentAccountModel(this.uidProvider.get(), this.presenterProvider.get(), this.challengeProvider.get(), this.useCaseProvider.get(), this.accountProvider.get());
    }
}
