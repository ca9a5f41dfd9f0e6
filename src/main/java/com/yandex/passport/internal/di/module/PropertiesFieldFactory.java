/*
 * Exposes the analyticsProperties field of the PassportProperties from its provider as a separate
 * binding, reading the field anew on each get() call.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class PropertiesFieldFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<PassportProperties> propertiesProvider;

   public PropertiesFieldFactory(DiModuleBase appModule, Provider<PassportProperties> provider) {
      this.appModule = appModule;
      this.propertiesProvider = provider;
   }

   @Override
   public Object get() {
      DiModuleBase module = this.appModule;
      PassportProperties properties = this.propertiesProvider.get();
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(properties, "properties");
      // The field is returned exactly as read. Only the properties object itself is checked, so a
      // null field would pass through unchanged.
      return properties.analyticsProperties;
   }
}
