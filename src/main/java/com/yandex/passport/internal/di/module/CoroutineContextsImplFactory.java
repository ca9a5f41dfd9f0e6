/*
 * Exposes a CoroutineScopes implementation under this binding by returning the provider's instance
 * unchanged, after failing if it is null.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineScopes;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class CoroutineContextsImplFactory implements Factory {
   public final Provider<CoroutineScopes> dispatchersProvider;

   public CoroutineContextsImplFactory(Provider<CoroutineScopes> provider) {
      this.dispatchersProvider = provider;
   }

   @Override
   public Object get() {
      // Nothing is wrapped or copied, so callers receive whatever object the provider hands out.
      CoroutineScopes impl = this.dispatchersProvider.get();
      Intrinsics.checkNotNullParameter(impl, "impl");
      return impl;
   }
}
