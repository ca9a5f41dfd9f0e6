/*
 * Supplies dagger with an AppContextHelper made from two providers, the application Context and a
 * LocaleContextHelper; the providers are stored as given and read only when get() runs.
 */
package com.yandex.passport.internal;

import android.content.Context;
import com.yandex.passport.internal.helper.LocaleContextHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AppContextHelper from what its providers hold at that moment.
 */
public final class ContextHelperImpl_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<LocaleContextHelper> localeHelperProvider;

  public ContextHelperImpl_Factory(Provider<Context> contextProvider, Provider<LocaleContextHelper> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public Object get() {
    // The context provider is read first, then the locale helper provider.
    return new AppContextHelper(contextProvider.get(), localeHelperProvider.get());
  }
}
