/*
 * Dagger factory that yields an SsoVersionUpdater built from the context, the preference storage,
 * the SSO session helper and the SSO gate.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import com.yandex.passport.internal.sso.SsoExperimentGate;
import com.yandex.passport.internal.sso.SsoSessionHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SsoVersionUpdater, the bootstrap helper the accounts retriever is given,
 * from what its providers hold at that moment.
 */
public final class BootstrapHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<PreferenceStorage> preferenceStorageProvider;
  /**
   * Gives the SsoSessionHelper through which, in BootstrapHelper, the accounts of other
   * applications are taken over SSO.
   */
  public final Provider<SsoSessionHelper> ssoBootstrapHelperProvider;
  /**
   * Gives the SsoExperimentGate, which in BootstrapHelper can turn SSO off.
   */
  public final Provider<SsoExperimentGate> ssoDisablerProvider;

  public BootstrapHelper_Factory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<SsoSessionHelper> ssoBootstrapHelperProvider, Provider<SsoExperimentGate> ssoDisablerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ssoBootstrapHelperProvider = ssoBootstrapHelperProvider;
    this.ssoDisablerProvider = ssoDisablerProvider;
  }

  @Override
  public Object get() {
    // The four arguments have the types and order of BootstrapHelper's constructor: context,
    // preference storage, session helper, then gate.
    return new SsoVersionUpdater(contextProvider.get(), preferenceStorageProvider.get(), ssoBootstrapHelperProvider.get(), ssoDisablerProvider.get());
  }
}
