package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.api.limited.TwoFactorOtpProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetOtpCommandPerformer from what its providers hold at that moment.
 */
public final class GetOtpCommandPerformer_Factory implements Factory {
  public final Provider<TwoFactorOtpProvider> otpProviderProvider;

  public GetOtpCommandPerformer_Factory(Provider<TwoFactorOtpProvider> otpProviderProvider) {
    this.otpProviderProvider = otpProviderProvider;
  }

  @Override
  public Object get() {
    return new GetOtpCommandPerformer(otpProviderProvider.get());
  }
}
