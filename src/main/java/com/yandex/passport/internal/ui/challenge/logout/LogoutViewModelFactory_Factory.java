package com.yandex.passport.internal.ui.challenge.logout;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LogoutViewModelFactory from what its providers hold at that moment.
 */
public final class LogoutViewModelFactory_Factory implements Factory {
  public final Provider<Provider<Uid>> uidProviderProvider;
  public final Provider<Provider<LogoutViewModel>> viewModelProviderProvider;
  public final Provider<Provider<ChallengeHelper>> challengeProviderProvider;
  public final Provider<Provider<SyncAccountsUseCase>> useCaseProviderProvider;
  public final Provider<Provider<LogoutMode>> presenterProviderProvider;
  public final Provider<Provider<FindMasterAccountUseCase>> interactorProviderProvider;
  public final Provider<Provider<DeleteAccountUseCase>> dependencyProviderProvider;

  public LogoutViewModelFactory_Factory(Provider<Provider<Uid>> uidProviderProvider, Provider<Provider<LogoutViewModel>> viewModelProviderProvider, Provider<Provider<ChallengeHelper>> challengeProviderProvider, Provider<Provider<SyncAccountsUseCase>> useCaseProviderProvider, Provider<Provider<LogoutMode>> presenterProviderProvider, Provider<Provider<FindMasterAccountUseCase>> interactorProviderProvider, Provider<Provider<DeleteAccountUseCase>> dependencyProviderProvider) {
    this.uidProviderProvider = uidProviderProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.challengeProviderProvider = challengeProviderProvider;
    this.useCaseProviderProvider = useCaseProviderProvider;
    this.presenterProviderProvider = presenterProviderProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.dependencyProviderProvider = dependencyProviderProvider;
  }

  @Override
  public Object get() {
    return new LogoutViewModelFactory(uidProviderProvider.get(), viewModelProviderProvider.get(), challengeProviderProvider.get(), useCaseProviderProvider.get(), presenterProviderProvider.get(), interactorProviderProvider.get(), dependencyProviderProvider.get());
  }
}
