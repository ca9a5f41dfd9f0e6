/*
 * Produces DeviceAuthorizationCommitRequest objects on demand. It keeps four providers: coroutine
 * dispatchers, the HTTP request use case, the analytics logger and the commit request's
 * RequestFactory. A call to get() resolves all four and constructs a new request around them, so
 * each call yields a distinct instance.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceAuthorizationCommitRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * Supplies the RequestFactory nested in DeviceAuthorizationCommitRequest, which get() passes as
   * the request's last constructor argument.
   */
  public final Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider;

  public DeviceAuthorizationCommitRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    return new DeviceAuthorizationCommitRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
