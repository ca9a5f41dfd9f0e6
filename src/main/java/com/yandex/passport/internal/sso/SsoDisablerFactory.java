/*
 * Produces the SsoExperimentGate from the Passport properties and the flag resolver chain.
 * SsoAccountsSyncHelper consults the gate's isSsoDisabled on every call. readAccounts and
 * syncAccount then throw SsoExperimentDisabledException, while sync returns without saving
 * anything.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the gate that tells whether SSO is off, from the properties and the flag repository.
 */
public final class SsoDisablerFactory implements Factory {
   public final Provider<PassportProperties> propertiesProvider;
   /**
    * Supplies a FlagResolverChain under this name.
    */
   public final Provider<FlagResolverChain> flagRepositoryProvider;

   public SsoDisablerFactory(Provider<PassportProperties> propertiesProvider, Provider<FlagResolverChain> flagRepositoryProvider) {
      this.propertiesProvider = propertiesProvider;
      this.flagRepositoryProvider = flagRepositoryProvider;
   }

   @Override
   public Object get() {
      return new SsoExperimentGate(propertiesProvider.get(), flagRepositoryProvider.get());
   }
}
