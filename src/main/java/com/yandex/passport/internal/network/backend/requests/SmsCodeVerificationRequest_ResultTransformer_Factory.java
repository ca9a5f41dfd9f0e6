/*
 * Creates SmsCodeVerificationRequest.ResultTransformer objects, which take no constructor
 * arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class SmsCodeVerificationRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new SmsCodeVerificationRequest.ResultTransformer();
  }

  /**
   * INSTANCE is created once, when InstanceHolder is first initialized; with no fields, this
   * factory can be shared.
   */
  public static final class InstanceHolder {
    public static final SmsCodeVerificationRequest_ResultTransformer_Factory INSTANCE = new SmsCodeVerificationRequest_ResultTransformer_Factory();
  }
}
