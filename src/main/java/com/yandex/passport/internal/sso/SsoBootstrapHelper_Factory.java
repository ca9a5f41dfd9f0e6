/*
 * In spite of the file name, this produces an SsoSessionHelper. It hands that helper the SSO
 * applications resolver, the announcer and the accounts sync helper, in that order, and builds
 * nothing until get() is called.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SsoSessionHelper from what its providers hold at that moment.
 */
public final class SsoBootstrapHelper_Factory implements Factory {
  public final Provider<SsoApplicationsResolver> ssoResolverProvider;
  public final Provider<SsoAnnouncer> ssoAnnouncerProvider;
  /**
   * The sync helper it supplies checks the SSO gate itself. readAccounts and syncAccount throw
   * SsoExperimentDisabledException when SSO is off, and sync returns without saving.
   */
  public final Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

  public SsoBootstrapHelper_Factory(Provider<SsoApplicationsResolver> ssoResolverProvider, Provider<SsoAnnouncer> ssoAnnouncerProvider, Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider) {
    this.ssoResolverProvider = ssoResolverProvider;
    this.ssoAnnouncerProvider = ssoAnnouncerProvider;
    this.ssoAccountsSyncHelperProvider = ssoAccountsSyncHelperProvider;
  }

  @Override
  public Object get() {
    return new SsoSessionHelper(ssoResolverProvider.get(), ssoAnnouncerProvider.get(), ssoAccountsSyncHelperProvider.get());
  }
}
