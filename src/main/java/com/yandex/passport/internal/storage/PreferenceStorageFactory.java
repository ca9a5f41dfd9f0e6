package com.yandex.passport.internal.storage;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PreferenceStorage from what its providers hold at that moment.
 */
public final class PreferenceStorageFactory implements Factory {
  public final Provider<Context> contextProvider;

  public PreferenceStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new PreferenceStorage(contextProvider.get());
  }
}
