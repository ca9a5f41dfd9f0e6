/*
 * Supplies ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory through the typed Factory
 * interface, so callers get that type directly.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.RequestCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the phone-validation request factory. The request creator and the common query are
 * read from their providers on every get().
 */
public final class ValidatePhoneNumberRequestFactoryImpl implements Factory<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> {
  /**
   * A RequestCreator provider, the same dependency shape as the other typed factories in this
   * package.
   */
  public final Provider<RequestCreator> requestCreatorProvider;
  public final Provider<CommonBackendQuery> commonBackendQueryProvider;

  public ValidatePhoneNumberRequestFactoryImpl(Provider<RequestCreator> requestCreatorProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.commonBackendQueryProvider = commonBackendQueryProvider;
  }

  @Override
  public ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory get() {
    // The request creator is read first and the common query second. Each call returns a new
    // factory built from whatever both providers hand back at that moment.
    return new ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get());
  }
}
