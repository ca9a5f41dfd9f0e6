package com.yandex.passport.internal.sloth.performers.usermenu;

import dagger.internal.Factory;

/**
 * Each get() builds a new UserMenuEventSender from what its providers hold at that moment.
 */
public final class UserMenuEventSender_Factory implements Factory {
  public UserMenuEventSender_Factory() {
  }

  @Override
  public Object get() {
    return new UserMenuEventSender();
  }

  public static final class InstanceHolder {
    public static final UserMenuEventSender_Factory INSTANCE = new UserMenuEventSender_Factory();
  }
}
