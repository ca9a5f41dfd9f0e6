/*
 * In spite of the factory's name, this produces an SsoAccountsWriter. It hands the writer the SSO
 * applications resolver, the accounts sync helper and an AccountReporter, in that order.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SsoAccountsWriter from what its providers hold at that moment.
 */
public final class SsoContentProviderHelper_Factory implements Factory {
  /**
   * That resolver admits only packages that are signed like this one and carry the SDK version
   * meta-data.
   */
  public final Provider<SsoApplicationsResolver> applicationsResolverProvider;
  public final Provider<SsoAccountsSyncHelper> accountsSyncHelperProvider;
  /**
   * Supplies an AccountReporter under this name.
   */
  public final Provider<AccountReporter> masterTokenReporterProvider;

  public SsoContentProviderHelper_Factory(Provider<SsoApplicationsResolver> applicationsResolverProvider, Provider<SsoAccountsSyncHelper> accountsSyncHelperProvider, Provider<AccountReporter> masterTokenReporterProvider) {
    this.applicationsResolverProvider = applicationsResolverProvider;
    this.accountsSyncHelperProvider = accountsSyncHelperProvider;
    this.masterTokenReporterProvider = masterTokenReporterProvider;
  }

  @Override
  public Object get() {
    return new SsoAccountsWriter(applicationsResolverProvider.get(), accountsSyncHelperProvider.get(), masterTokenReporterProvider.get());
  }
}
