package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Each get() builds a new GetChildCodeByUidParentRequest.ResultTransformer from what its providers hold at that moment.
 */
public final class GetChildCodeByUidParentRequest_ResultTransformer_Factory implements Factory {
  public GetChildCodeByUidParentRequest_ResultTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new GetChildCodeByUidParentRequest.ResultTransformer();
  }

  public static final class InstanceHolder {
    public static final GetChildCodeByUidParentRequest_ResultTransformer_Factory INSTANCE = new GetChildCodeByUidParentRequest_ResultTransformer_Factory();
  }
}
