package com.yandex.passport.internal.util;

import dagger.internal.Factory;

/**
 * Each get() builds a new Sha256Encoder from what its providers hold at that moment.
 */
public final class Sha256Encoder_Factory implements Factory {
  public Sha256Encoder_Factory() {
  }

  @Override
  public Object get() {
    return new Sha256Encoder();
  }

  public static final class InstanceHolder {
    public static final Sha256Encoder_Factory INSTANCE = new Sha256Encoder_Factory();
  }
}
