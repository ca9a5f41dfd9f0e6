/*
 * Dagger factory that assembles the bouncer's middleware chain into one BouncerMiddlewares object.
 * Eleven providers are stored at construction, and none of them is called there. get() asks each
 * provider for its instance in field order and passes the results positionally. A provider that
 * fails therefore surfaces from get(), not from building the factory. Which instances are shared
 * between calls is decided by each provider, not here.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BouncerMiddlewares from what its providers hold at that moment.
 */
public final class BouncerMiddlewaresFactory implements Factory {
  public final Provider<LoadAccountsMiddleware> loadAccountsProvider;
  public final Provider<SortAccountsMiddleware> sortAccountsProvider;
  public final Provider<SelectAccountMiddleware> selectAccountProvider;
  public final Provider<SelectChildMiddleware> selectChildMiddlewareProvider;
  public final Provider<ShowLoginMiddleware> showLoginProvider;
  public final Provider<StartSlothMiddleware> startSlothProvider;
  public final Provider<ProcessFallbackResultMiddleware> processFallbackResultProvider;
  /**
   * Holds ChallengeMiddleware, the risk check that turns ChallengeRequired into ChallengeFinished
   * or ShowChallenge. It is kept under the challenge-start name, separate from the finishing
   * provider below.
   */
  public final Provider<ChallengeMiddleware> challengeStartProvider;
  public final Provider<ChallengeFinishMiddleware> challengeFinishProvider;
  /**
   * Holds QueryMiddleware because that middleware handles SetCurrentAccount. It switches the
   * current account and then emits the ResultAction.
   */
  public final Provider<QueryMiddleware> setCurrentAccountProvider;
  public final Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

  /**
   * The parameter order here is the same order get() uses, so a new middleware must be added at
   * the matching position in both places.
   */
  public BouncerMiddlewaresFactory(Provider<LoadAccountsMiddleware> loadAccountsProvider, Provider<SortAccountsMiddleware> sortAccountsProvider, Provider<SelectAccountMiddleware> selectAccountProvider, Provider<SelectChildMiddleware> selectChildMiddlewareProvider, Provider<ShowLoginMiddleware> showLoginProvider, Provider<StartSlothMiddleware> startSlothProvider, Provider<ProcessFallbackResultMiddleware> processFallbackResultProvider, Provider<ChallengeMiddleware> challengeStartProvider, Provider<ChallengeFinishMiddleware> challengeFinishProvider, Provider<QueryMiddleware> setCurrentAccountProvider, Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider) {
    this.loadAccountsProvider = loadAccountsProvider;
    this.sortAccountsProvider = sortAccountsProvider;
    this.selectAccountProvider = selectAccountProvider;
    this.selectChildMiddlewareProvider = selectChildMiddlewareProvider;
    this.showLoginProvider = showLoginProvider;
    this.startSlothProvider = startSlothProvider;
    this.processFallbackResultProvider = processFallbackResultProvider;
    this.challengeStartProvider = challengeStartProvider;
    this.challengeFinishProvider = challengeFinishProvider;
    this.setCurrentAccountProvider = setCurrentAccountProvider;
    this.deleteBlockedMiddlewareProvider = deleteBlockedMiddlewareProvider;
  }

  @Override
  public Object get() {
    // Arguments are positional, so this list must follow the BouncerMiddlewares constructor order
    // exactly.
    return new BouncerMiddlewares(loadAccountsProvider.get(), sortAccountsProvider.get(), selectAccountProvider.get(), selectChildMiddlewareProvider.get(), showLoginProvider.get(), startSlothProvider.get(), processFallbackResultProvider.get(), challengeStartProvider.get(), challengeFinishProvider.get(), setCurrentAccountProvider.get(), deleteBlockedMiddlewareProvider.get());
  }
}
