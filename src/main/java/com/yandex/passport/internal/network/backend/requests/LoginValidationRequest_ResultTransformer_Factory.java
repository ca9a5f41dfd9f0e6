/*
 * Creates LoginValidationRequest.ResultTransformer objects, which take no constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class LoginValidationRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new LoginValidationRequest.ResultTransformer();
  }

  /**
   * The JVM creates INSTANCE once, on first use of InstanceHolder; this factory has no fields, so
   * one copy serves all callers.
   */
  public static final class InstanceHolder {
    public static final LoginValidationRequest_ResultTransformer_Factory INSTANCE = new LoginValidationRequest_ResultTransformer_Factory();
  }
}
