package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Each get() builds a new ExperimentsRequest.ResponseTransformer from what its providers hold at that moment.
 */
public final class ExperimentsRequest_ResponseTransformer_Factory implements Factory {
  public ExperimentsRequest_ResponseTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new ExperimentsRequest.ResponseTransformer();
  }

  public static final class InstanceHolder {
    public static final ExperimentsRequest_ResponseTransformer_Factory INSTANCE = new ExperimentsRequest_ResponseTransformer_Factory();
  }
}
