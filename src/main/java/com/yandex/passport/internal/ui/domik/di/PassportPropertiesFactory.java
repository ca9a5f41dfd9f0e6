/*
 * Dagger factory that returns the loginProperties held by DomikDependencies, throwing
 * NullPointerException with the provider message when that field is null.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.properties.LoginProperties;

import dagger.internal.Factory;
import java.util.Objects;

public final class PassportPropertiesFactory implements Factory {
  public final DomikDependencies module;

  public PassportPropertiesFactory(DomikDependencies module) {
    this.module = module;
  }

  @Override
  public Object get() {
    LoginProperties pp = module.loginProperties;
    Objects.requireNonNull(pp, "Cannot return null from a non-@Nullable @Provides method");
    return pp;
  }
}
