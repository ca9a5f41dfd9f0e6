/*
 * Wires SmsRetrieverHelper to its context and its preference storage, passed in that constructor
 * order. The helper uses the context for the Play Services SMS retriever and hint picker clients.
 */
package com.yandex.passport.internal.smsretriever;

import android.content.Context;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SmsRetrieverHelper from what its providers hold at that moment.
 */
public final class SmsRetrieverHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  /**
   * The helper keeps this storage as a public property for its callers to read.
   */
  public final Provider<PreferenceStorage> preferenceStorageProvider;

  public SmsRetrieverHelper_Factory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public Object get() {
    return new SmsRetrieverHelper(contextProvider.get(), preferenceStorageProvider.get());
  }
}
