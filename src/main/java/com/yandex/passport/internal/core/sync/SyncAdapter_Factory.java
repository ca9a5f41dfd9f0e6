/*
 * Builds a SyncAdapter through Dagger's raw Factory interface from a Context provider and an
 * AccountSynchronizer provider.
 */
package com.yandex.passport.internal.core.sync;

import android.content.Context;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SyncAdapter from what its providers hold at that moment.
 */
public final class SyncAdapter_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AccountSynchronizer> accountSynchronizerProvider;

  public SyncAdapter_Factory(Provider<Context> contextProvider, Provider<AccountSynchronizer> accountSynchronizerProvider) {
    this.contextProvider = contextProvider;
    this.accountSynchronizerProvider = accountSynchronizerProvider;
  }

  @Override
  public Object get() {
    // Both providers are read on every call, the context first; keeping one adapter alive is up to
    // the caller.
    return new SyncAdapter(contextProvider.get(), accountSynchronizerProvider.get());
  }
}
