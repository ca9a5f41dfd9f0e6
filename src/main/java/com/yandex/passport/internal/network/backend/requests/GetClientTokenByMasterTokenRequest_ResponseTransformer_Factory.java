/*
 * Creates GetClientTokenByMasterTokenRequest.ResponseTransformer objects, which take no
 * constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class GetClientTokenByMasterTokenRequest_ResponseTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new GetClientTokenByMasterTokenRequest.ResponseTransformer();
  }

  /**
   * The JVM creates INSTANCE once, when InstanceHolder is first initialized; this factory has no
   * fields, so one instance can serve all callers.
   */
  public static final class InstanceHolder {
    public static final GetClientTokenByMasterTokenRequest_ResponseTransformer_Factory INSTANCE = new GetClientTokenByMasterTokenRequest_ResponseTransformer_Factory();
  }
}
