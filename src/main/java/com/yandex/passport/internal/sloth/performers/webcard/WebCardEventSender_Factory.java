package com.yandex.passport.internal.sloth.performers.webcard;

import dagger.internal.Factory;

/**
 * Each get() builds a new WebCardEventSender from what its providers hold at that moment.
 */
public final class WebCardEventSender_Factory implements Factory {
  public WebCardEventSender_Factory() {
  }

  @Override
  public Object get() {
    return new WebCardEventSender();
  }

  public static final class InstanceHolder {
    public static final WebCardEventSender_Factory INSTANCE = new WebCardEventSender_Factory();
  }
}
