package com.yandex.passport.internal.ui.challenge.delete;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeleteForeverViewModelFactory from what its providers hold at that moment.
 */
public final class DeleteForeverViewModelFactory_Factory implements Factory {
  public final Provider<Provider<Uid>> uidProviderProvider;
  public final Provider<Provider<DeleteForeverChallenge>> viewModelProviderProvider;
  public final Provider<Provider<ChallengeHelper>> challengeProviderProvider;
  public final Provider<Provider<Boolean>> flagProviderProvider;
  public final Provider<Provider<AccountsRetriever>> accountsProviderProvider;
  public final Provider<Provider<DeletePhonishForeverUseCase>> interactorProviderProvider;
  public final Provider<Provider<DeleteForeverPresenter>> presenterProviderProvider;
  public final Provider<Provider<DeleteAccountUseCase>> useCaseProviderProvider;
  public final Provider<Provider<CurrentAccountManager>> accountProviderProvider;

  public DeleteForeverViewModelFactory_Factory(Provider<Provider<Uid>> uidProviderProvider, Provider<Provider<DeleteForeverChallenge>> viewModelProviderProvider, Provider<Provider<ChallengeHelper>> challengeProviderProvider, Provider<Provider<Boolean>> flagProviderProvider, Provider<Provider<AccountsRetriever>> accountsProviderProvider, Provider<Provider<DeletePhonishForeverUseCase>> interactorProviderProvider, Provider<Provider<DeleteForeverPresenter>> presenterProviderProvider, Provider<Provider<DeleteAccountUseCase>> useCaseProviderProvider, Provider<Provider<CurrentAccountManager>> accountProviderProvider) {
    this.uidProviderProvider = uidProviderProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.challengeProviderProvider = challengeProviderProvider;
    this.flagProviderProvider = flagProviderProvider;
    this.accountsProviderProvider = accountsProviderProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.presenterProviderProvider = presenterProviderProvider;
    this.useCaseProviderProvider = useCaseProviderProvider;
    this.accountProviderProvider = accountProviderProvider;
  }

  @Override
  public Object get() {
    return new DeleteForeverViewModelFactory(uidProviderProvider.get(), viewModelProviderProvider.get(), challengeProviderProvider.get(), flagProviderProvider.get(), accountsProviderProvider.get(), interactorProviderProvider.get(), presenterProviderProvider.get(), useCaseProviderProvider.get(), accountProviderProvider.get());
  }
}
