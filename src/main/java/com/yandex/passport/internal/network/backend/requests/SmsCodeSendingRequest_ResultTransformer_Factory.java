/*
 * Creates SmsCodeSendingRequest.ResultTransformer objects, which take no constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class SmsCodeSendingRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new SmsCodeSendingRequest.ResultTransformer();
  }

  /**
   * The JVM builds INSTANCE on first use of InstanceHolder; this factory has no fields, so one
   * instance suffices.
   */
  public static final class InstanceHolder {
    public static final SmsCodeSendingRequest_ResultTransformer_Factory INSTANCE = new SmsCodeSendingRequest_ResultTransformer_Factory();
  }
}
