/*
 * Returns the CoroutineDispatchers instance from its provider unchanged. The wildcard provider
 * lets a subtype binding be served as the base type, and a null instance fails the check before it
 * escapes.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class CoroutineUtilsImplFactory implements Factory {
   public final Provider<? extends CoroutineDispatchers> dispatchersProvider;

   public CoroutineUtilsImplFactory(Provider<? extends CoroutineDispatchers> provider) {
      this.dispatchersProvider = provider;
   }

   @Override
   public Object get() {
      CoroutineDispatchers impl = this.dispatchersProvider.get();
      Intrinsics.checkNotNullParameter(impl, "impl");
      return impl;
   }
}
