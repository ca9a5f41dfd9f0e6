/*
 * A Dagger factory that builds an AuthQrUseCase from four providers, passing their values to the
 * constructor in field order.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthQrUseCase from what its providers hold at that moment.
 */
public final class AuthQrUseCase_Factory implements Factory {
  /**
   * These are stored as providers and resolved anew on each get(), not when the factory is
   * created.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<UrlRestorer> urlRestorerProvider;
  public final Provider<PersonProfileHelper> personProfileHelperProvider;
  public final Provider<TokensDropper> clientTokenDroppingInteractorProvider;

  /**
   * The constructor only stores the four providers, so creating the factory calls none of them.
   */
  public AuthQrUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<UrlRestorer> urlRestorerProvider, Provider<PersonProfileHelper> personProfileHelperProvider, Provider<TokensDropper> clientTokenDroppingInteractorProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.urlRestorerProvider = urlRestorerProvider;
    this.personProfileHelperProvider = personProfileHelperProvider;
    this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
  }

  @Override
  public Object get() {
    // Calls each provider once per get(). The order of the arguments must match AuthQrUseCase's
    // constructor, because they are passed by position.
    return new AuthQrUseCase(coroutineDispatchersProvider.get(), urlRestorerProvider.get(), personProfileHelperProvider.get(), clientTokenDroppingInteractorProvider.get());
  }
}
