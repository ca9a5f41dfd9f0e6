/*
 * Supplies SmsCodeSendingUseCase instances from dispatchers, a SmsCodeSendingRequest and an
 * ApplicationDetailsProvider, each resolved when get() runs. Its name lacks the underscore the
 * other factories use, so a search for the usual factory name misses it.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SmsCodeSendingUseCase from what its providers hold at that moment.
 */
public final class SmsCodeSendingUseCaseFactory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider;
  /**
   * A Provider of ApplicationDetailsProvider, so the suffix repeats.
   */
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public SmsCodeSendingUseCaseFactory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.smsCodeSendingRequestProvider = smsCodeSendingRequestProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // Values go in as dispatchers, request, then application details, the constructor's order. The
    // caller casts the Object result.
    return new SmsCodeSendingUseCase(coroutineDispatchersProvider.get(), smsCodeSendingRequestProvider.get(), applicationDetailsProviderProvider.get());
  }
}
