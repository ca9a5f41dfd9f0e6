package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

/**
 * Each get() builds a new GetMasterTokenByCookieRequest.ResponseTransformer from what its providers hold at that moment.
 */
public final class GetMasterTokenByCookieRequest_ResponseTransformer_Factory implements Factory {
  public GetMasterTokenByCookieRequest_ResponseTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new GetMasterTokenByCookieRequest.ResponseTransformer();
  }

  public static final class InstanceHolder {
    public static final GetMasterTokenByCookieRequest_ResponseTransformer_Factory INSTANCE = new GetMasterTokenByCookieRequest_ResponseTransformer_Factory();
  }
}
