package com.yandex.passport.internal.storage.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DataStoreManagerImpl from what its providers hold at that moment.
 */
public final class DataStoreManagerImpl_Factory implements Factory {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreManagerImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public Object get() {
    return new DataStoreManagerImpl(dataStoreProvider.get());
  }
}
