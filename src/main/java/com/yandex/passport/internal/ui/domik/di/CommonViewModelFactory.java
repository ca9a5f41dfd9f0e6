/*
 * Dagger factory that returns the commonViewModel held by DomikDependencies, throwing
 * NullPointerException with the provider message when that field is null.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.ui.domik.DomikViewModel;

import dagger.internal.Factory;
import java.util.Objects;

public final class CommonViewModelFactory implements Factory {
  public final DomikDependencies module;

  public CommonViewModelFactory(DomikDependencies module) {
    this.module = module;
  }

  @Override
  public Object get() {
    DomikViewModel a = module.commonViewModel;
    Objects.requireNonNull(a, "Cannot return null from a non-@Nullable @Provides method");
    return a;
  }
}
