/*
 * Builds a StartRegistrationUseCase from eight stored providers. Besides the API environment
 * registry, LoginController, ErrorMapper, flag resolution and coroutine dispatchers, it draws on
 * two other use cases, for SMS code sending and suggested language, plus a
 * ValidatePhoneNumberRequest. Each get() call resolves all eight and constructs a new use case, so
 * nothing is cached between calls.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartRegistrationUseCaseFactory implements Factory {
  public final Provider<ApiEnvironmentRegistry> clientProvider;

  /**
   * SmsCodeSendingUseCase is also consumed by RequestSmsUseCaseFactory. Whether both obtain the
   * same instance depends on how this provider is bound.
   */
  public final Provider<SmsCodeSendingUseCase> smsCodeSendingProvider;

  public final Provider<LoginController> accountProvider;

  public final Provider<FlagResolverChain> flagsProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<GetSuggestedLanguageUseCase> useCaseProvider;

  public final Provider<ValidatePhoneNumberRequest> requestProvider;

  public final Provider<ErrorMapper> uiProvider;

  /**
   * The constructor parameter order is what get() follows when calling the use case. Fields are
   * assigned in a different order, which has no effect on behaviour.
   */
  public StartRegistrationUseCaseFactory(Provider<ApiEnvironmentRegistry> clientProvider,
      Provider<LoginController> accountProvider, Provider<ErrorMapper> uiProvider,
      Provider<FlagResolverChain> flagsProvider,
      Provider<SmsCodeSendingUseCase> smsCodeSendingProvider,
      Provider<CoroutineDispatchers> coroutineProvider,
      Provider<GetSuggestedLanguageUseCase> useCaseProvider,
      Provider<ValidatePhoneNumberRequest> requestProvider) {
    this.clientProvider = clientProvider;
    this.smsCodeSendingProvider = smsCodeSendingProvider;
    this.accountProvider = accountProvider;
    this.flagsProvider = flagsProvider;
    this.coroutineProvider = coroutineProvider;
    this.useCaseProvider = useCaseProvider;
    this.requestProvider = requestProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public Object get() {
    // The argument sequence must line up with the StartRegistrationUseCase constructor: registry,
    // login controller, error mapper, flags, SMS sending, dispatchers, suggested language, phone
    // validation request. All eight types differ, so a misplaced argument fails to compile.
    return new StartRegistrationUseCase(clientProvider.get(), accountProvider.get(), uiProvider.get(), flagsProvider.get(), smsCodeSendingProvider.get(), coroutineProvider.get(), useCaseProvider.get(), requestProvider.get());
  }
}
