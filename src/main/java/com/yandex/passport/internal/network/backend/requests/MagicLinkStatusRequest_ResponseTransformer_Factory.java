/*
 * Creates MagicLinkStatusRequest.ResponseTransformer objects, which take no constructor arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class MagicLinkStatusRequest_ResponseTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new MagicLinkStatusRequest.ResponseTransformer();
  }

  /**
   * INSTANCE is created once, when InstanceHolder is first initialized; this factory has no
   * fields, so sharing it is enough.
   */
  public static final class InstanceHolder {
    public static final MagicLinkStatusRequest_ResponseTransformer_Factory INSTANCE = new MagicLinkStatusRequest_ResponseTransformer_Factory();
  }
}
