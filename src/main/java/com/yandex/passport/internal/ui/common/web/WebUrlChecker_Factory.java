package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new WebUrlChecker from what its providers hold at that moment.
 */
public final class WebUrlChecker_Factory implements Factory {
  public final Provider<WebAmEulaSupport> eulaSupportProvider;

  public WebUrlChecker_Factory(Provider<WebAmEulaSupport> eulaSupportProvider) {
    this.eulaSupportProvider = eulaSupportProvider;
  }

  @Override
  public Object get() {
    return new WebUrlChecker(eulaSupportProvider.get());
  }
}
