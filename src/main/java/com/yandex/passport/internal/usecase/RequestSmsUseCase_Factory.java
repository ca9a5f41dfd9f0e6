/*
 * Supplies RequestSmsUseCase instances from six providers. Three of them give other use cases:
 * code sending, language suggestion and country suggestion. The factory can be built through its
 * constructor or through the static create(), which does the same, and get() resolves all six at
 * call time.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RequestSmsUseCase from what its providers hold at that moment.
 */
public final class RequestSmsUseCase_Factory implements Factory {
  public final Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;
  /**
   * Named contextUtils but typed AppContextHelper. It is the second constructor argument.
   */
  public final Provider<AppContextHelper> contextUtilsProvider;
  /**
   * Named errors but typed ErrorMapper, the same type StartAuthorizationUseCase_Factory supplies
   * under this name.
   */
  public final Provider<ErrorMapper> errorsProvider;
  public final Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;
  public final Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
  /**
   * Dispatchers come last here, so they are the sixth constructor argument, not the first.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public RequestSmsUseCase_Factory(Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider, Provider<AppContextHelper> contextUtilsProvider, Provider<ErrorMapper> errorsProvider, Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider, Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.smsCodeSendingUseCaseProvider = smsCodeSendingUseCaseProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.errorsProvider = errorsProvider;
    this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
    this.countrySuggestionUseCaseProvider = countrySuggestionUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Object get() {
    // Six provider reads in parameter order, ending with dispatchers.
    return new RequestSmsUseCase(smsCodeSendingUseCaseProvider.get(), contextUtilsProvider.get(), errorsProvider.get(), suggestedLanguageUseCaseProvider.get(), countrySuggestionUseCaseProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Static builder equal to calling the constructor. It keeps the providers without resolving any
   * of them.
   */
  public static RequestSmsUseCase_Factory create(Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider, Provider<AppContextHelper> contextUtilsProvider, Provider<ErrorMapper> errorsProvider, Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider, Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new RequestSmsUseCase_Factory(smsCodeSendingUseCaseProvider, contextUtilsProvider, errorsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, coroutineDispatchersProvider);
  }
}
