package com.yandex.passport.internal.sso.announcing;

import android.content.Context;
import com.yandex.passport.internal.core.accounts.AccountsManager;
import com.yandex.passport.internal.sso.SsoExperimentGate;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the helper that exchanges accounts with the SSO applications. The helper takes the
 * context, the accounts read afresh, the gate and the saver (lazily: it is built only once an account
 * is taken in); the remover, last action helper, content provider client and reporters the
 * component hands over are not used.
 */
public final class SsoAccountsSyncHelperFactory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider accountsSaverProvider;
   public final Provider accountsRemoverProvider;
   public final Provider<? extends AccountsManager> accountsRetrieverProvider;
   public final Provider accountLastActionHelperProvider;
   public final Provider ssoContentProviderClientProvider;
   public final Provider<SsoExperimentGate> ssoDisablerProvider;
   public final Provider eventReporterProvider;
   public final Provider masterTokenActionReporterProvider;

   public SsoAccountsSyncHelperFactory(Provider<Context> contextProvider, Provider accountsSaverProvider,
           Provider accountsRemoverProvider, Provider<? extends AccountsManager> accountsRetrieverProvider,
           Provider accountLastActionHelperProvider, Provider ssoContentProviderClientProvider,
           Provider<SsoExperimentGate> ssoDisablerProvider, Provider eventReporterProvider,
           Provider masterTokenActionReporterProvider) {
      this.contextProvider = contextProvider;
      this.accountsSaverProvider = accountsSaverProvider;
      this.accountsRemoverProvider = accountsRemoverProvider;
      this.accountsRetrieverProvider = accountsRetrieverProvider;
      this.accountLastActionHelperProvider = accountLastActionHelperProvider;
      this.ssoContentProviderClientProvider = ssoContentProviderClientProvider;
      this.ssoDisablerProvider = ssoDisablerProvider;
      this.eventReporterProvider = eventReporterProvider;
      this.masterTokenActionReporterProvider = masterTokenActionReporterProvider;
   }

   @Override
   public Object get() {
      return new SsoAccountsSyncHelper(contextProvider.get(), accountsRetrieverProvider.get(), ssoDisablerProvider.get(),
              DoubleCheck.lazy(accountsSaverProvider));
   }
}
