/*
 * Dagger Factory for ChallengeHelper, which combines the base-url dispatcher, the challenge use
 * case, the authorization-url use case, the UI language provider, the challenge feature and the
 * login reporter. The providers are stored when the factory is built and resolved only inside
 * get(), once each per helper.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.report.reporters.LoginReporter;
import com.yandex.passport.internal.usecase.AuthUseCases;
import com.yandex.passport.internal.usecase.ChallengeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ChallengeHelper from what its providers hold at that moment.
 */
public final class ChallengeHelper_Factory implements Factory {
  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
  public final Provider<ChallengeUseCase> challengeUseCaseProvider;
  public final Provider<AuthUseCases> authorizationUrlUseCaseProvider;
  /**
   * The helper reads getUiLanguage() from this provider's result at each needed challenge, so a
   * language change after construction still reaches the page.
   */
  public final Provider<UiLanguageProvider> uiLanguageProviderProvider;
  /**
   * The helper keeps the ChallengeFeature it receives and calls isEnabled() on it at every check.
   */
  public final Provider<ChallengeFeature> challengeFeatureProvider;
  /**
   * The helper exposes this object as its public reporter, so screens report through the same
   * instance.
   */
  public final Provider<LoginReporter> reporterProvider;

  public ChallengeHelper_Factory(Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<ChallengeUseCase> challengeUseCaseProvider, Provider<AuthUseCases> authorizationUrlUseCaseProvider, Provider<UiLanguageProvider> uiLanguageProviderProvider, Provider<ChallengeFeature> challengeFeatureProvider, Provider<LoginReporter> reporterProvider) {
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.challengeUseCaseProvider = challengeUseCaseProvider;
    this.authorizationUrlUseCaseProvider = authorizationUrlUseCaseProvider;
    this.uiLanguageProviderProvider = uiLanguageProviderProvider;
    this.challengeFeatureProvider = challengeFeatureProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    // The six distinct types must follow ChallengeHelper's parameter order, and a swap fails to
    // compile. They are resolved left to right.
    return new ChallengeHelper(baseUrlDispatcherProvider.get(), challengeUseCaseProvider.get(), authorizationUrlUseCaseProvider.get(), uiLanguageProviderProvider.get(), challengeFeatureProvider.get(), reporterProvider.get());
  }
}
