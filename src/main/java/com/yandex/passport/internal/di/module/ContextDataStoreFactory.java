/*
 * Supplies the DataStore tied to the Android Context from its provider, fetching the context on
 * each get() and rejecting a null result before it reaches consumers.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextDataStoreFactory implements Factory {
   public final Provider<Context> contextProvider;

   public ContextDataStoreFactory(Provider<Context> provider) {
      this.contextProvider = provider;
   }

   @Override
   public Object get() {
      Context context = this.contextProvider.get();
      Intrinsics.checkNotNullParameter(context, "context");
      // Reads the context's data store through its property delegate
      DataStore dataStore = DataStoreModule.getDataStore(context);
      // A null data store stops injection here with a NullPointerException carrying this message,
      // instead of handing null to a non-null binding.
      Objects.requireNonNull(dataStore, "Cannot return null from a non-@Nullable @Provides method");
      return dataStore;
   }
}
