package com.yandex.passport.internal.network.backend.requests;

public final class GetCodeByCookieRequest_ResultTransformer_Factory implements n.b.d {
  @Override
  public Object get() {
    // Each call creates a new ResultTransformer.
    return new GetCodeByCookieRequest.ResultTransformer();
  }

  /**
   * A shared factory, created on first use of InstanceHolder; the factory has no fields.
   */
  public static final class InstanceHolder {
    public static final GetCodeByCookieRequest_ResultTransformer_Factory INSTANCE = new GetCodeByCookieRequest_ResultTransformer_Factory();
  }
}
