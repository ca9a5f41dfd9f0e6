/*
 * Builds the URLs for the sloth web flows by turning each UrlProvider request into the parameter
 * object of one injected use case. Each method's Result comes straight from that use case, so
 * failures reach the caller unchanged. Raw strings are wrapped in CommonUrl, and accounts are
 * mapped through toUidFromAccount or toEnvironment before the call. The class holds no mutable
 * state, so no method relies on another having run first.
 */
package com.yandex.passport.internal.sloth

import app.bradenix.network.toEnvironment
import app.bradenix.network.toUidFromAccount
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.usecase.AuthQrUseCase
import com.yandex.passport.internal.usecase.AuthUseCases
import com.yandex.passport.internal.usecase.LogoutUseCase
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase
import com.yandex.passport.sloth.data.SlothParams2.AuthSdkParams
import com.yandex.passport.sloth.dependencies.UrlProvider
import java.util.Locale

internal class SlothUrlProviderImpl(
  private val getAuthorizationUrlUseCase: AuthUseCases,
  private val authQrRetryingUseCase: AuthQrUseCase.RetryingAuthQrUseCase,
  private val showAuthCodeRetryingUseCase: ShowAuthCodeUseCase.ShowAuthCodeConfig,
  private val scopeUrlUseCase: LogoutUseCase,
  private val userMenuUrlUseCase: UserMenuUrlUseCase.UserMenuUrlPolicy,
) : UrlProvider {

  override suspend fun getAuthorizationUrl(
    selectedAccountType: AccountType,
    uiLocale: Locale?,
    returnUrl: String,
  ): Result<CommonUrl> {
    // With no language given, the default locale is used.
    return getAuthorizationUrlUseCase(
      AuthUseCases.AuthorizationParams(
        uid = selectedAccountType.toUidFromAccount(),
        language = uiLocale ?: Locale.getDefault(),
        returnUrl = CommonUrl(returnUrl),
      )
    )
  }

  override suspend fun getAccountUrl(
    account: AccountData,
    returnUrl: String?,
  ): Result<CommonUrl> {
    // A null returnUrl becomes a CommonUrl of an empty string rather than being dropped. This call
    // is keyed by the account's environment, not by a uid.
    return userMenuUrlUseCase(
      UserMenuUrlUseCase.Params(
        environment = account.toEnvironment(),
        returnUrl = CommonUrl(returnUrl.orEmpty()),
      )
    )
  }

  override suspend fun getActionUrl(
    params: AuthSdkParams
  ): Result<CommonUrl> {
    // Every field is copied one-for-one from AuthSdkParams; only selectedUid is converted, through
    // toUidFromAccount.
    return scopeUrlUseCase(
      LogoutUseCase.LogoutParams(
        selectedAccount = params.selectedUid.toUidFromAccount(),
        clientId = params.clientId,
        responseType = params.responseType,
        forceConfirm = params.forceConfirm,
        callerAppId = params.callerAppId,
      )
    )
  }

  override suspend fun getSocialUrl(
    socialUrl: String,
    socialAccount: AccountType,
  ): Result<CommonUrl> {
    // Unlike the other methods, the AccountType goes in as uid as it is, with no toUidFromAccount
    // mapping.
    return authQrRetryingUseCase(
      AuthQrUseCase.Params(
        url = CommonUrl(socialUrl),
        uid = socialAccount,
      )
    )
  }

  override suspend fun getPhonishUrl(
    phonishCodeUrl: String,
    selectedAccount: AccountType,
  ): Result<CommonUrl> {
    // The phonish code URL string is wrapped as given, and the selected account is mapped to a
    // uid.
    return showAuthCodeRetryingUseCase(
      ShowAuthCodeUseCase.Params(
        url = CommonUrl(phonishCodeUrl),
        uid = selectedAccount.toUidFromAccount(),
      )
    )
  }
}
