package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Each get() builds a new GetDeviceCodeRequest.ResponseTransformer from what its providers hold at that moment.
 */
public final class GetDeviceCodeRequest_ResponseTransformer_Factory implements Factory {
  public GetDeviceCodeRequest_ResponseTransformer_Factory() {
  }

  @Override
  public Object get() {
    return new GetDeviceCodeRequest.ResponseTransformer();
  }

  public static final class InstanceHolder {
    public static final GetDeviceCodeRequest_ResponseTransformer_Factory INSTANCE = new GetDeviceCodeRequest_ResponseTransformer_Factory();
  }
}
