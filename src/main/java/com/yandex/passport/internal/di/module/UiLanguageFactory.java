/*
 * Returns the AndroidLocaleProvider from its provider unchanged, after confirming that the common
 * module and the instance are non-null. The module is otherwise unused.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.ui.lang.AndroidLocaleProvider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class UiLanguageFactory implements Factory {
   public final CommonModule module;
   public final Provider<AndroidLocaleProvider> languageProvider;

   public UiLanguageFactory(CommonModule module, Provider<AndroidLocaleProvider> provider) {
      this.module = module;
      this.languageProvider = provider;
   }

   @Override
   public Object get() {
      CommonModule commonModule = this.module;
      // No object is created here, so whether callers share one locale provider is decided by the
      // upstream provider's scoping.
      AndroidLocaleProvider impl = this.languageProvider.get();
      Objects.requireNonNull(commonModule);
      Intrinsics.checkNotNullParameter(impl, "impl");
      return impl;
   }
}
