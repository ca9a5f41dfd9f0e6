/*
 * Dagger factory that returns the masterAccounts list held by DomikDependencies, throwing
 * NullPointerException with the provider message when that field is null.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.account.AccountList;

import dagger.internal.Factory;
import java.util.Objects;

public final class AccountStorageFactory implements Factory {
  public final DomikDependencies module;

  public AccountStorageFactory(DomikDependencies module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AccountList a = module.masterAccounts;
    Objects.requireNonNull(a, "Cannot return null from a non-@Nullable @Provides method");
    return a;
  }
}
