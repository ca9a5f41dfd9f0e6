package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RegisterPhonishRequest.ResponseTransformer from what its providers hold at that moment.
 */
public final class RegisterPhonishRequest_ResponseTransformer_Factory implements Factory {
  public final Provider<Clock> clockProvider;

  public RegisterPhonishRequest_ResponseTransformer_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new RegisterPhonishRequest.ResponseTransformer(clockProvider.get());
  }
}
