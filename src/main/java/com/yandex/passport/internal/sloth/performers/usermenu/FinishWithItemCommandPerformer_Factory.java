package com.yandex.passport.internal.sloth.performers.usermenu;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FinishWithItemCommandPerformer from what its providers hold at that moment.
 */
public final class FinishWithItemCommandPerformer_Factory implements Factory {
  public final Provider<UserMenuEventSender> eventSenderProvider;

  public FinishWithItemCommandPerformer_Factory(Provider<UserMenuEventSender> eventSenderProvider) {
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public Object get() {
    return new FinishWithItemCommandPerformer(eventSenderProvider.get());
  }
}
