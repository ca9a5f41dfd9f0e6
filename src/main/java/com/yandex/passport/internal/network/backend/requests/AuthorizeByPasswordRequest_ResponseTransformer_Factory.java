package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Each get() builds a new AuthorizeByPasswordRequest.ResponseTransformer from what its providers hold at that moment.
 */
public final class AuthorizeByPasswordRequest_ResponseTransformer_Factory implements Factory {
  public AuthorizeByPasswordRequest_ResponseTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new AuthorizeByPasswordRequest.ResponseTransformer();
  }

  public static final class InstanceHolder {
    public static final AuthorizeByPasswordRequest_ResponseTransformer_Factory INSTANCE = new AuthorizeByPasswordRequest_ResponseTransformer_Factory();
  }
}
