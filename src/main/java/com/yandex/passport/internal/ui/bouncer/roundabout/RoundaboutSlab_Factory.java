/*
 * Builds RoundaboutSlab from seven providers: the bouncer activity, the logo binder, the
 * fullscreen AnchorItem, the bottom-sheet form, the account processing, the wish source and the
 * auth reporter. Each provider is asked once in every get() call, and none is asked while the
 * factory is being built.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RoundaboutSlab from what its providers hold at that moment.
 */
public final class RoundaboutSlab_Factory implements Factory {
  public final Provider<BouncerActivity> activityProvider;
  public final Provider<LogoBinder> innerSlabProvider;
  /**
   * This provider is asked again on every get(), so whether two slabs share one fullscreen frame
   * depends on how this provider is bound.
   */
  public final Provider<AnchorItem> fullscreenUiProvider;
  public final Provider<RoundaboutBottomSheet> bottomsheetUiProvider;
  public final Provider<RoundaboutAccountProcessing> accountProcessingProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;
  public final Provider<AuthReporter> reporterProvider;

  /**
   * All seven parameters have distinct types, so a swapped argument fails to compile. The
   * constructor only stores them.
   */
  public RoundaboutSlab_Factory(Provider<BouncerActivity> activityProvider, Provider<LogoBinder> innerSlabProvider, Provider<AnchorItem> fullscreenUiProvider, Provider<RoundaboutBottomSheet> bottomsheetUiProvider, Provider<RoundaboutAccountProcessing> accountProcessingProvider, Provider<BouncerWishSource> wishSourceProvider, Provider<AuthReporter> reporterProvider) {
    this.activityProvider = activityProvider;
    this.innerSlabProvider = innerSlabProvider;
    this.fullscreenUiProvider = fullscreenUiProvider;
    this.bottomsheetUiProvider = bottomsheetUiProvider;
    this.accountProcessingProvider = accountProcessingProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    // The providers are resolved in parameter order. A failure in one leaves the later ones
    // unasked.
    return new RoundaboutSlab(activityProvider.get(), innerSlabProvider.get(), fullscreenUiProvider.get(), bottomsheetUiProvider.get(), accountProcessingProvider.get(), wishSourceProvider.get(), reporterProvider.get());
  }
}
