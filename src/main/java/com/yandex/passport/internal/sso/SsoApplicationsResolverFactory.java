package com.yandex.passport.internal.sso;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the resolver of the SSO applications installed beside this one. The resolver needs the
 * context only; the event reporter the component hands over is not used.
 */
public final class SsoApplicationsResolverFactory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider eventReporterProvider;

   public SsoApplicationsResolverFactory(Provider<Context> contextProvider, Provider eventReporterProvider) {
      this.contextProvider = contextProvider;
      this.eventReporterProvider = eventReporterProvider;
   }

   @Override
   public Object get() {
      return new SsoApplicationsResolver(contextProvider.get());
   }
}
