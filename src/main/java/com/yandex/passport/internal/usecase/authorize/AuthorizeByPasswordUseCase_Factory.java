/*
 * Dagger factory for AuthorizeByPasswordUseCase that stores four providers and reads each once per
 * get(). It passes the dispatchers, the account-saving use case, the password request and the
 * properties in that order.
 */
package com.yandex.passport.internal.usecase.authorize;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.usecase.SaveAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthorizeByPasswordUseCase from what its providers hold at that moment.
 */
public final class AuthorizeByPasswordUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * The wildcard type lets a provider of any SaveAccountUseCase subtype be injected; the field
   * name speaks of processing a result, but the value is the SaveAccountUseCase passed second.
   */
  public final Provider<? extends SaveAccountUseCase> processAuthorizationResultUseCaseProvider;
  public final Provider<AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
  public final Provider<PassportProperties> propertiesProvider;

  /**
   * Only stores references; a null provider shows up as a NullPointerException at get().
   */
  public AuthorizeByPasswordUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<? extends SaveAccountUseCase> processAuthorizationResultUseCaseProvider, Provider<AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider, Provider<PassportProperties> propertiesProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.processAuthorizationResultUseCaseProvider = processAuthorizationResultUseCaseProvider;
    this.authorizeByPasswordRequestProvider = authorizeByPasswordRequestProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    return new AuthorizeByPasswordUseCase(coroutineDispatchersProvider.get(), processAuthorizationResultUseCaseProvider.get(), authorizeByPasswordRequestProvider.get(), propertiesProvider.get());
  }
}
