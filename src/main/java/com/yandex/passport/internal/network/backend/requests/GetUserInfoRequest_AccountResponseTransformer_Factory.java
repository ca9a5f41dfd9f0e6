package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetUserInfoRequest.AccountResponseTransformer from what its providers hold at that moment.
 */
public final class GetUserInfoRequest_AccountResponseTransformer_Factory implements Factory {
  public final Provider<Clock> clockProvider;

  public GetUserInfoRequest_AccountResponseTransformer_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new GetUserInfoRequest.AccountResponseTransformer(clockProvider.get());
  }
}
