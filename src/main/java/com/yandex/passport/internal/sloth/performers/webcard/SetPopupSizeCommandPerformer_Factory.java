/*
 * Supplies the performer that sets the web card popup size. It hands the performer the web card
 * event sender and the flag resolver chain, in that constructor order.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SetPopupSizeCommandPerformer from what its providers hold at that moment.
 */
public final class SetPopupSizeCommandPerformer_Factory implements Factory {
  public final Provider<WebCardEventSender> webCardEventSenderProvider;
  /**
   * Supplies a FlagResolverChain under this name, and the performer receives it as its second
   * argument.
   */
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public SetPopupSizeCommandPerformer_Factory(Provider<WebCardEventSender> webCardEventSenderProvider, Provider<FlagResolverChain> flagRepositoryProvider) {
    this.webCardEventSenderProvider = webCardEventSenderProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    return new SetPopupSizeCommandPerformer(webCardEventSenderProvider.get(), flagRepositoryProvider.get());
  }
}
