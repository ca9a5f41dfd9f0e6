/*
 * Supplies StartSlothMiddleware to the Dagger graph: the feature, the sloth dependencies and the
 * bouncer event reporter come in as providers, and nothing is resolved until get() runs.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new StartSlothMiddleware from what its providers hold at that moment.
 */
public final class StartSlothMiddlewareFactory implements Factory {
  public final Provider<SlothFeature> featureProvider;
  public final Provider<SlothDependencies> slothSessionFactoryProvider;
  public final Provider<BouncerEventReporter> bouncerEventsProvider;

  /**
   * Only keeps the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public StartSlothMiddlewareFactory(Provider<SlothFeature> featureProvider, Provider<SlothDependencies> slothSessionFactoryProvider, Provider<BouncerEventReporter> bouncerEventsProvider) {
    this.featureProvider = featureProvider;
    this.slothSessionFactoryProvider = slothSessionFactoryProvider;
    this.bouncerEventsProvider = bouncerEventsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the three get() calls left to right; if one throws, the later providers are
    // not asked and no middleware is built.
    return new StartSlothMiddleware(featureProvider.get(), slothSessionFactoryProvider.get(), bouncerEventsProvider.get());
  }
}
