/*
 * Builds a RequestSmsUseCase that is generic over a BaseTrack subtype. It uses six providers:
 * three for other use cases (SMS code sending, suggested language, country suggestion), plus an
 * app context helper, an ErrorMapper and coroutine dispatchers. Instances come either from the
 * public constructor or from the static create() method, which forwards its arguments unchanged.
 * Each get() call then resolves every provider and constructs a new use case.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The type parameter T only flows from the factory's declared type into the constructed
 * RequestSmsUseCase. Because get() returns Object, callers holding a raw Factory must cast the
 * result themselves.
 */
public final class RequestSmsUseCaseFactory<T extends BaseTrack> implements Factory {
  public final Provider<SmsCodeSendingUseCase> smsCodeSendingProvider;

  public final Provider<AppContextHelper> appContextProvider;

  public final Provider<GetSuggestedLanguageUseCase> useCaseProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<ErrorMapper> uiProvider;

  public final Provider<CountrySuggestionUseCase> countrySuggestionProvider;

  /**
   * Unlike most factories in this package, coroutine dispatchers come last here. This order is
   * shared by create() and by the RequestSmsUseCase constructor call in get().
   */
  public RequestSmsUseCaseFactory(Provider<SmsCodeSendingUseCase> smsCodeSendingProvider,
      Provider<AppContextHelper> appContextProvider, Provider<ErrorMapper> uiProvider,
      Provider<GetSuggestedLanguageUseCase> useCaseProvider,
      Provider<CountrySuggestionUseCase> countrySuggestionProvider,
      Provider<CoroutineDispatchers> coroutineProvider) {
    this.smsCodeSendingProvider = smsCodeSendingProvider;
    this.appContextProvider = appContextProvider;
    this.useCaseProvider = useCaseProvider;
    this.coroutineProvider = coroutineProvider;
    this.uiProvider = uiProvider;
    this.countrySuggestionProvider = countrySuggestionProvider;
  }

  @Override
  public Object get() {
    // The six values are passed in the same order as this factory's constructor parameters. A
    // reorder that swaps two positions only compiles if the swapped parameter types happen to
    // accept each other.
    return new RequestSmsUseCase<T>(smsCodeSendingProvider.get(), appContextProvider.get(), uiProvider.get(), useCaseProvider.get(), countrySuggestionProvider.get(), coroutineProvider.get());
  }

  /**
   * A generic static entry point. It lets callers fix T through type inference instead of spelling
   * it out on the constructor, and it returns a factory identical to one built with new.
   */
  public static <T extends BaseTrack> RequestSmsUseCaseFactory<T> create(
      Provider<SmsCodeSendingUseCase> smsCodeSendingProvider,
      Provider<AppContextHelper> appContextProvider, Provider<ErrorMapper> uiProvider,
      Provider<GetSuggestedLanguageUseCase> useCaseProvider,
      Provider<CountrySuggestionUseCase> countrySuggestionProvider,
      Provider<CoroutineDispatchers> coroutineProvider) {
    return new RequestSmsUseCaseFactory<T>(smsCodeSendingProvider, appContextProvider, uiProvider, useCaseProvider, countrySuggestionProvider, coroutineProvider);
  }
}
