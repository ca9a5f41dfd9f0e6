package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Stateless factory of MagicLinkStatusRequest's result transformer; each get() creates a new one.
 */
public final class MagicLinkStatusRequestFactoryProvider implements Factory<MagicLinkStatusRequest.ResponseTransformer> {
  @Override
  public MagicLinkStatusRequest.ResponseTransformer get() {
    return new MagicLinkStatusRequest.ResponseTransformer();
  }

  /**
   * A single shared factory, created when the holder is first loaded.
   */
  public static final class InstanceHolder {
    public static final MagicLinkStatusRequestFactoryProvider INSTANCE = new MagicLinkStatusRequestFactoryProvider();
  }
}
