/*
 * Supplies ErrorSlab to a Dagger graph from six providers. These are its UI, the bouncer wish
 * source, application details, analytical identifiers, a clipboard writer and an orientation lock.
 * Nothing is resolved when the factory is built, so each dependency is read only when a slab is
 * requested.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.clipboard.ClipboardWriter;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ErrorSlab from what its providers hold at that moment.
 */
public final class ErrorSlab_Factory implements Factory {
  public final Provider<ErrorSlabUi> uiProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;
  public final Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider;
  /**
   * The wildcard type accepts a provider of any ClipboardWriter subtype. Its value still reaches
   * the slab as a ClipboardWriter.
   */
  public final Provider<? extends ClipboardWriter> clipboardControllerProvider;
  public final Provider<OrientationLock> activityOrientationControllerProvider;

  /**
   * Stores the providers as given and resolves none of them. A null provider is not caught here
   * and only fails at get().
   */
  public ErrorSlab_Factory(Provider<ErrorSlabUi> uiProvider, Provider<BouncerWishSource> wishSourceProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider, Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider, Provider<? extends ClipboardWriter> clipboardControllerProvider, Provider<OrientationLock> activityOrientationControllerProvider) {
    this.uiProvider = uiProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
    this.analyticalIdentifiersProviderProvider = analyticalIdentifiersProviderProvider;
    this.clipboardControllerProvider = clipboardControllerProvider;
    this.activityOrientationControllerProvider = activityOrientationControllerProvider;
  }

  @Override
  public Object get() {
    // Calls each provider once per build, in constructor order. The uiProvider's ErrorSlabUi is
    // the same type that WrongAccountSlab_Factory passes to its slab.
    return new ErrorSlab(uiProvider.get(), wishSourceProvider.get(), applicationDetailsProviderProvider.get(), analyticalIdentifiersProviderProvider.get(), clipboardControllerProvider.get(), activityOrientationControllerProvider.get());
  }
}
