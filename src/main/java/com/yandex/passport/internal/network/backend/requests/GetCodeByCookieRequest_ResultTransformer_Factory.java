/*
 * Creates GetCodeByCookieRequest.ResultTransformer objects, which take no constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class GetCodeByCookieRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new GetCodeByCookieRequest.ResultTransformer();
  }

  /**
   * The JVM builds INSTANCE once, on first use of InstanceHolder; this factory has no fields, so
   * one instance serves all callers.
   */
  public static final class InstanceHolder {
    public static final GetCodeByCookieRequest_ResultTransformer_Factory INSTANCE = new GetCodeByCookieRequest_ResultTransformer_Factory();
  }
}
