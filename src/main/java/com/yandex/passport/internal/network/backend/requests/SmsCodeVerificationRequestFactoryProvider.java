package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Stateless factory of SmsCodeVerificationRequest's result transformer; each get() creates a new one.
 */
public final class SmsCodeVerificationRequestFactoryProvider implements Factory<SmsCodeVerificationRequest.ResultTransformer> {
  @Override
  public SmsCodeVerificationRequest.ResultTransformer get() {
    return new SmsCodeVerificationRequest.ResultTransformer();
  }

  /**
   * A single shared factory, created when the holder is first loaded.
   */
  public static final class InstanceHolder {
    public static final SmsCodeVerificationRequestFactoryProvider INSTANCE = new SmsCodeVerificationRequestFactoryProvider();
  }
}
