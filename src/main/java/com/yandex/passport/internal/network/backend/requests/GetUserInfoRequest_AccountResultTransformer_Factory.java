package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Each get() builds a new GetUserInfoRequest.AccountResultTransformer from what its providers hold at that moment.
 */
public final class GetUserInfoRequest_AccountResultTransformer_Factory implements Factory {
  public GetUserInfoRequest_AccountResultTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new GetUserInfoRequest.AccountResultTransformer();
  }

  public static final class InstanceHolder {
    public static final GetUserInfoRequest_AccountResultTransformer_Factory INSTANCE = new GetUserInfoRequest_AccountResultTransformer_Factory();
  }
}
