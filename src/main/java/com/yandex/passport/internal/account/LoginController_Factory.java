/*
 * Supplies LoginController instances to Dagger. Ten providers, one per constructor parameter, are
 * stored by the constructor, and none is read until get(), which asks each for a value and passes
 * them in LoginController's parameter order.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LoginController from what its providers hold at that moment.
 */
public final class LoginController_Factory implements Factory {
  /**
   * Yields the registry that LoginController asks for the backend of an environment, and for the
   * frontend return URL when it starts an authorization.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  /**
   * Yields the saver through which every storing method of LoginController writes the built
   * account, tagged with the analytics from value.
   */
  public final Provider<AccountsSaver> accountsSaverProvider;
  /**
   * Yields the properties that authorize reads client credentials from; when they hold none for
   * the chosen environment, authorize throws CredentialsNotFoundException.
   */
  public final Provider<PassportProperties> propertiesProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
  public final Provider<BackendParser> backendParserProvider;
  /**
   * The three use-case providers feed the password sign-in, the master account fetch behind
   * createAccount by token, and the language suggestion that loginWithCredentials uses when it is
   * given no language.
   */
  public final Provider<AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;
  public final Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
  public final Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

  public LoginController_Factory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsSaver> accountsSaverProvider, Provider<PassportProperties> propertiesProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<EventReporter2> eventReporterProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<BackendParser> backendParserProvider, Provider<AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider, Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider, Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider) {
    this.clientChooserProvider = clientChooserProvider;
    this.accountsSaverProvider = accountsSaverProvider;
    this.propertiesProvider = propertiesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.backendParserProvider = backendParserProvider;
    this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCaseProvider;
    this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
    this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
  }

  @Override
  public Object get() {
    // All ten parameter types are distinct, so any reordering of these arguments fails to compile
    // instead of mixing up dependencies.
    return new LoginController(clientChooserProvider.get(), accountsSaverProvider.get(), propertiesProvider.get(), databaseHelperProvider.get(), eventReporterProvider.get(), baseUrlDispatcherProvider.get(), backendParserProvider.get(), authorizeByPasswordUseCaseProvider.get(), fetchMasterAccountUseCaseProvider.get(), suggestedLanguageUseCaseProvider.get());
  }
}
