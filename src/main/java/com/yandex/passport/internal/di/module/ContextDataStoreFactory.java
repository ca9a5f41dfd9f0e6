package com.yandex.passport.internal.di.module;

import android.content.Context;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides the DataStore held by DataStoreModule's property delegate for the injected context.
 */
public final class ContextDataStoreFactory implements Factory {
   public final Provider<Context> contextProvider;

   public ContextDataStoreFactory(Provider<Context> provider) {
      this.contextProvider = provider;
   }

   @Override
   public Object get() {
      Context context = this.contextProvider.get();
      Intrinsics.checkNotNullParameter(context, "context");
      KProperty<Object>[] delegatedProperties = DataStoreModule.delegatedProperties;
      // Checks the same context a second time, under "<this>", the receiver name of the delegated
      // extension property.
      Intrinsics.checkNotNullParameter(context, "<this>");
      // Reads the context's data store through its property delegate
      DataStore dataStore = (DataStore) DataStoreModule.dataStoreDelegate.getValue(context, DataStoreModule.delegatedProperties[0]);
      // A provider method not marked @Nullable must not return null, so a null store fails here
      // with this message.
      Objects.requireNonNull(dataStore, "Cannot return null from a non-@Nullable @Provides method");
      return dataStore;
   }
}
