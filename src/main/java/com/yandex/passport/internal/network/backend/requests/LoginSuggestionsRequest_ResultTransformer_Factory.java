/*
 * Creates LoginSuggestionsRequest.ResultTransformer objects, which take no constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class LoginSuggestionsRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new LoginSuggestionsRequest.ResultTransformer();
  }

  /**
   * INSTANCE is built once, when InstanceHolder is first initialized; this factory has no fields,
   * so one instance can be shared.
   */
  public static final class InstanceHolder {
    public static final LoginSuggestionsRequest_ResultTransformer_Factory INSTANCE = new LoginSuggestionsRequest_ResultTransformer_Factory();
  }
}
