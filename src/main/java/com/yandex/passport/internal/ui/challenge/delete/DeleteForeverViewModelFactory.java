/*
 * Dagger factory that assembles a DeleteForeverModel from nine providers: account uid, the
 * DeleteForeverChallenge, challenge helper, a boolean flag, accounts retriever, phonish deletion
 * use case, presenter, account deletion use case and current account manager. Each get() reads
 * every provider once and passes the results straight into a new model; nothing is cached here.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteForeverViewModelFactory implements Factory<DeleteForeverModel> {
    public final Provider<Uid> uidProvider;
    public final Provider<DeleteForeverChallenge> viewModelProvider;
    public final Provider<ChallengeHelper> challengeProvider;
    /**
     * The flag is boxed because a Provider cannot carry a primitive; get() unboxes it, so a
     * provider that returns null throws NullPointerException.
     */
    public final Provider<Boolean> flagProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<DeletePhonishForeverUseCase> interactorProvider;
    public final Provider<DeleteForeverPresenter> presenterProvider;
    public final Provider<DeleteAccountUseCase> useCaseProvider;
    public final Provider<CurrentAccountManager> accountProvider;

    public DeleteForeverViewModelFactory(Provider<Uid> uidProvider, Provider<DeleteForeverChallenge> viewModelProvider, Provider<ChallengeHelper> challengeProvider, Provider<Boolean> flagProvider, Provider<AccountsRetriever> accountsProvider, Provider<DeletePhonishForeverUseCase> interactorProvider, Provider<DeleteForeverPresenter> presenterProvider, Provider<DeleteAccountUseCase> useCaseProvider, Provider<CurrentAccountManager> accountProvider) {
        this.uidProvider = uidProvider;
        this.viewModelProvider = viewModelProvider;
        this.challengeProvider = challengeProvider;
        this.flagProvider = flagProvider;
        this.accountsProvider = accountsProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
        this.useCaseProvider = useCaseProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Arguments are passed in field order, which is the order the DeleteForeverModel constructor
     * expects; the unboxed flag goes fourth.
     */
    @Override
    public DeleteForeverModel get() {
        return new DeleteForeverModel(this.uidProvider.get(), this.viewModelProvider.get(), this.challengeProvider.get(), this.flagProvider.get().booleanValue(), this.accountsProvider.get(), this.interactorProvider.get(), this.presenterProvider.get(), this.useCaseProvider.get(), this.accountProvider.get());
    }
}
