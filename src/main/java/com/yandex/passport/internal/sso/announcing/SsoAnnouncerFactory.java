package com.yandex.passport.internal.sso.announcing;

import android.content.Context;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoExperimentGate;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the announcer of account changes to the SSO applications. The announcer takes the
 * context, the resolver and the gate; the event reporter, content provider client and sync helper
 * the component hands over are not used.
 */
public final class SsoAnnouncerFactory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider<SsoApplicationsResolver> applicationsResolverProvider;
   public final Provider<SsoExperimentGate> ssoDisablerProvider;
   public final Provider eventReporterProvider;
   public final Provider ssoContentProviderClientProvider;
   public final Provider ssoAccountsSyncHelperProvider;

   public SsoAnnouncerFactory(Provider<Context> contextProvider, Provider<SsoApplicationsResolver> applicationsResolverProvider,
           Provider<SsoExperimentGate> ssoDisablerProvider, Provider eventReporterProvider,
           Provider ssoContentProviderClientProvider, Provider ssoAccountsSyncHelperProvider) {
      this.contextProvider = contextProvider;
      this.applicationsResolverProvider = applicationsResolverProvider;
      this.ssoDisablerProvider = ssoDisablerProvider;
      this.eventReporterProvider = eventReporterProvider;
      this.ssoContentProviderClientProvider = ssoContentProviderClientProvider;
      this.ssoAccountsSyncHelperProvider = ssoAccountsSyncHelperProvider;
   }

   @Override
   public Object get() {
      return new SsoAnnouncer(contextProvider.get(), applicationsResolverProvider.get(), ssoDisablerProvider.get());
   }
}
