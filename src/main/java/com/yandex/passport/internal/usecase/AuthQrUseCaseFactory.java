/*
 * Builds an AuthQrUseCase for dependency injection from four stored providers. Each get() call
 * pulls one value from every provider and hands them to a newly constructed use case, so the
 * factory holds no instance of its own. Whether the dispatchers, URL restorer, profile helper and
 * tokens dropper are shared between use cases depends on how each provider was bound.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthQrUseCaseFactory implements Factory {
  public final Provider<UrlRestorer> networkProvider;

  public final Provider<PersonProfileHelper> helperProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<TokensDropper> tokensProvider;

  public AuthQrUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<UrlRestorer> networkProvider,
      Provider<PersonProfileHelper> helperProvider, Provider<TokensDropper> tokensProvider) {
    this.networkProvider = networkProvider;
    this.helperProvider = helperProvider;
    this.coroutineProvider = coroutineProvider;
    this.tokensProvider = tokensProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the AuthQrUseCase constructor order (dispatchers, URL restorer, profile
    // helper, tokens dropper), not the order in which the fields are declared.
    return new AuthQrUseCase(coroutineProvider.get(), networkProvider.get(), helperProvider.get(), tokensProvider.get());
  }
}
