/*
 * Builds DeviceAuthorizationSubmitRequest objects through the Factory contract. Four providers are
 * captured once in the constructor and held in final fields. Each get() resolves them in
 * declaration order and passes the results to a new DeviceAuthorizationSubmitRequest. The last
 * argument is a DeviceAuthorizationRequestFactory rather than a class named RequestFactory, so
 * this request depends on the factory type built in
 * DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceAuthorizationSubmitRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  public final Provider<DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory> requestFactoryProvider;

  public DeviceAuthorizationSubmitRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // If the DeviceAuthorizationSubmitRequest constructor changes, this argument list must change
    // with it, keeping the same order of types.
    return new DeviceAuthorizationSubmitRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
