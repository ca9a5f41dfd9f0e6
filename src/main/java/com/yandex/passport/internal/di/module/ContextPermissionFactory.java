/*
 * Creates a PermissionManager around the Context from its provider. Each get() call builds a new
 * manager after checking the module and the context for null.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.permission.PermissionManager;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextPermissionFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<Context> contextProvider;

   public ContextPermissionFactory(DiModuleBase appModule, Provider<Context> provider) {
      this.appModule = appModule;
      this.contextProvider = provider;
   }

   @Override
   public Object get() {
      DiModuleBase module = this.appModule;
      Context context = this.contextProvider.get();
      // The module contributes nothing to the manager; only its presence is verified.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(context, "context");
      return new PermissionManager(context);
   }
}
