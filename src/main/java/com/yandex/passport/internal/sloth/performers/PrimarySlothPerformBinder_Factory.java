/*
 * Builds the SlothCommandPerformers bundle, which collects ten command performers into one object
 * handed to the injection graph. Each get() calls all ten providers in a fixed order and passes
 * their results by position to the SlothCommandPerformers constructor. Any state the performers
 * share therefore comes only from how those providers are bound. Several field names do not match
 * the performer types they hold, so match fields to constructor parameters by type, not by name.
 */
package com.yandex.passport.internal.sloth.performers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SlothCommandPerformers from what its providers hold at that moment.
 */
public final class PrimarySlothPerformBinder_Factory implements Factory {
  /**
   * Holds the EulaCommandPerformer provider, passed first.
   */
  public final Provider<EulaCommandPerformer> getCustomEulaStringsProvider;
  public final Provider<GetOtpCommandPerformer> getOtpProvider;
  public final Provider<GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeProvider;
  public final Provider<GetSmsCommandPerformer> getSmsProvider;
  /**
   * Holds the SignatureHashCommandPerformer provider, despite the field name; it is passed fifth.
   */
  public final Provider<SignatureHashCommandPerformer> getSmsDebugProvider;
  public final Provider<GetXTokenClientIdCommandPerformer> getXTokenClientIdProvider;
  public final Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsProvider;
  public final Provider<RequestMagicLinkParamsCommandPerformer> requestMagicLinkParamsProvider;
  /**
   * Holds the ExperimentFlagsCommandPerformer provider, despite the field name; it is passed
   * ninth.
   */
  public final Provider<ExperimentFlagsCommandPerformer> requestSavedExperimentsProvider;
  /**
   * Holds the SaveLoginCredentialsCommandPerformer provider, passed last.
   */
  public final Provider<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsProvider;

  /**
   * Takes the ten providers in the same order the get() call passes them on. Keep both orders
   * aligned when adding or removing a performer.
   */
  public PrimarySlothPerformBinder_Factory(Provider<EulaCommandPerformer> getCustomEulaStringsProvider, Provider<GetOtpCommandPerformer> getOtpProvider, Provider<GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeProvider, Provider<GetSmsCommandPerformer> getSmsProvider, Provider<SignatureHashCommandPerformer> getSmsDebugProvider, Provider<GetXTokenClientIdCommandPerformer> getXTokenClientIdProvider, Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsProvider, Provider<RequestMagicLinkParamsCommandPerformer> requestMagicLinkParamsProvider, Provider<ExperimentFlagsCommandPerformer> requestSavedExperimentsProvider, Provider<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsProvider) {
    this.getCustomEulaStringsProvider = getCustomEulaStringsProvider;
    this.getOtpProvider = getOtpProvider;
    this.getPhoneRegionCodeProvider = getPhoneRegionCodeProvider;
    this.getSmsProvider = getSmsProvider;
    this.getSmsDebugProvider = getSmsDebugProvider;
    this.getXTokenClientIdProvider = getXTokenClientIdProvider;
    this.requestLoginCredentialsProvider = requestLoginCredentialsProvider;
    this.requestMagicLinkParamsProvider = requestMagicLinkParamsProvider;
    this.requestSavedExperimentsProvider = requestSavedExperimentsProvider;
    this.saveLoginCredentialsProvider = saveLoginCredentialsProvider;
  }

  @Override
  public Object get() {
    // All ten argument types are distinct, so a misplaced argument fails to compile rather than
    // sending a command to the wrong performer. Each call builds a new bundle, and the performers
    // inside are whatever their providers return at that moment. The return type is Object.
    return new SlothCommandPerformers(getCustomEulaStringsProvider.get(), getOtpProvider.get(), getPhoneRegionCodeProvider.get(), getSmsProvider.get(), getSmsDebugProvider.get(), getXTokenClientIdProvider.get(), requestLoginCredentialsProvider.get(), requestMagicLinkParamsProvider.get(), requestSavedExperimentsProvider.get(), saveLoginCredentialsProvider.get());
  }
}
