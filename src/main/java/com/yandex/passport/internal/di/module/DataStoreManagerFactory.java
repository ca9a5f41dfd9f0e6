/*
 * Hands out the DataStoreManagerImpl obtained from its provider as is, checking only that it is
 * not null. The name dataStoreManagerImpl is what appears in the failure message.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class DataStoreManagerFactory implements Factory {
   public final Provider<DataStoreManagerImpl> dataStoreManagerProvider;

   public DataStoreManagerFactory(Provider<DataStoreManagerImpl> provider) {
      this.dataStoreManagerProvider = provider;
   }

   @Override
   public Object get() {
      DataStoreManagerImpl dataStoreManager = this.dataStoreManagerProvider.get();
      Intrinsics.checkNotNullParameter(dataStoreManager, "dataStoreManagerImpl");
      return dataStoreManager;
   }
}
