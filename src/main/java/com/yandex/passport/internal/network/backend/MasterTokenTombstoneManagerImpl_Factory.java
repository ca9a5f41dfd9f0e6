/*
 * Builds a MasterTokenTombstoneManagerImpl from a DataStoreManager and an
 * ApplicationDetailsProvider, both taken from their providers each time get() runs. The
 * constructor only keeps the two providers, so nothing is resolved while this factory is being set
 * up.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.storage.datastore.DataStoreManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new MasterTokenTombstoneManagerImpl from what its providers hold at that moment.
 */
public final class MasterTokenTombstoneManagerImpl_Factory implements Factory {
  public final Provider<DataStoreManager> dataStoreManagerProvider;
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public MasterTokenTombstoneManagerImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the DataStoreManager provider is queried
    // before the ApplicationDetailsProvider one, and an exception from either propagates out of
    // get().
    return new MasterTokenTombstoneManagerImpl(dataStoreManagerProvider.get(), applicationDetailsProviderProvider.get());
  }
}
