/*
 * Creates a SyncAccountsUseCase from nine stored providers. These cover coroutine dispatchers,
 * account retrieval, token dropping, auto-login, current account tracking, push subscription and
 * its scheduling, flag resolution and event reporting. Each get() call resolves every provider
 * once and passes the values to a new use case in the constructor's order.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncAccountsUseCaseFactory implements Factory {
  public final Provider<EventReporter2> analyticsProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<AccountsRetriever> accountsProvider;

  public final Provider<TokensDropper> tokensProvider;

  public final Provider<AutoLoginController> autologinProvider;

  public final Provider<CurrentAccountManager> accountProvider;

  public final Provider<FlagResolverChain> flagsProvider;

  /**
   * Holds the PushSubscriber.
   */
  public final Provider<PushSubscriber> pushProvider;

  /**
   * Holds the PushSubscriptionScheduler. The two push dependencies have different types and are
   * passed to the use case in adjacent positions, subscriber first.
   */
  public final Provider<PushSubscriptionScheduler> pushTokenProvider;

  /**
   * The parameter order matches the order in get(), from dispatchers through to the event
   * reporter, which is last. Field assignment order differs and does not matter.
   */
  public SyncAccountsUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AccountsRetriever> accountsProvider, Provider<TokensDropper> tokensProvider,
      Provider<AutoLoginController> autologinProvider,
      Provider<CurrentAccountManager> accountProvider, Provider<PushSubscriber> pushProvider,
      Provider<PushSubscriptionScheduler> pushTokenProvider,
      Provider<FlagResolverChain> flagsProvider, Provider<EventReporter2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coroutineProvider = coroutineProvider;
    this.accountsProvider = accountsProvider;
    this.tokensProvider = tokensProvider;
    this.autologinProvider = autologinProvider;
    this.accountProvider = accountProvider;
    this.flagsProvider = flagsProvider;
    this.pushProvider = pushProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public Object get() {
    // Nine distinct dependency types are passed, so a reorder that mismatches the
    // SyncAccountsUseCase constructor is rejected at compile time rather than miswiring at run
    // time.
    return new SyncAccountsUseCase(coroutineProvider.get(), accountsProvider.get(), tokensProvider.get(), autologinProvider.get(), accountProvider.get(), pushProvider.get(), pushTokenProvider.get(), flagsProvider.get(), analyticsProvider.get());
  }
}
