/*
 * Decides what to do with a URL passed to checkUrl, based on which SlothParams2 variant started
 * the session. For login-type variants it reads the cookies for that URL. If a Session_id cookie
 * is present, it reports a cookie success and launches CookieAuthCoroutine on the shared coroutine
 * scope to finish authorization. AuthSdk sessions hand the URL to finishAuthSdk instead. The
 * result is CancelCommand when background work was started and DismissCommand otherwise.
 */
package com.yandex.passport.sloth

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.AccountRequest
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.dependencies.AccountFetcher
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.launch
import java.util.Locale

class WebAmUrlHandler(
    val params: SlothParams,
    val byCookieAuthorizer: AccountFetcher,
    val cookieManager: ContextHolder,
    val reporter: EventReporter,
    val eventSender: SlothEventHub,
    val coroutineScope: SlothCoroutineScope,
) {

    /**
     * Returns at once while any authorization runs later in a coroutine, so the caller learns only
     * whether work was started.
     */
    fun checkUrl(url: String): UrlCommand {
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "WebAm success")

        // The when has no else branch, so any new SlothParams2 variant must be given a branch
        // here.
        val cmd: UrlCommand = when (params.variant) {
            is SlothParams2.PhoneConfirmParams,
            is SlothParams2.PhonishParams,
            is SlothParams2.RegistrationParams,
            is SlothParams2.ReloginParams,
            is SlothParams2.TurboParams,
            is SlothParams2.LoginParams,
            is SlothParams2.AccountUpgradeParams,
                -> {
                val analyticsFrom = CommonUrl.getQueryParameter(url, "from")
                val host = CommonUrl.getDecodedHost(url)
                // Team hosts use the team environment unless one is set explicitly
                val environment = if (TEAM_HOST_PATTERN.matches(host.lowercase(Locale.US))) {
                    params.account ?: if (params.environment == AccountData.TESTING) AccountData.TEAM_TESTING else AccountData.TEAM_PRODUCTION
                } else {
                    params.environment
                }

                val cookieManager = cookieManager.lazyCookieManager.value
                // Pending cookie writes are flushed before the cookie string for the URL is read.
                cookieManager.flush()
                val cookieString = cookieManager.getCookie(url)

                // Only cookies carrying a Session_id value can be used for authorization
                val request = cookieString
                    ?.takeIf { string ->
                        string.split(";").any {
                            val keyAndValue = it.split("=", limit = 2)
                            // Each entry is split at its first equals sign, so Session_id=a=b and
                            // even an empty Session_id= still count, while a bare Session_id with
                            // no equals sign does not; space and control characters are trimmed
                            // from both ends of the key.
                            keyAndValue.size == 2 && keyAndValue[0].trim { char -> char <= ' ' }.equals("Session_id", ignoreCase = true)
                        }
                    }
                    ?.let { AccountRequest(environment, url, it) }

                if (request != null) {
                    reporter.report(SlothEvent.CookieFetchSucceededEvent)
                    coroutineScope.launch(
                        block = CookieAuthCoroutine(
                            this,
                            request,
                            url,
                            analyticsFrom
                        )
                    )
                    UrlCommand.CancelCommand
                } else {
                    reporter.report(SlothEvent.CookieFetchFailedEvent)
                    UrlCommand.DismissCommand
                }
            }
            is SlothParams2.UserMenuParams,
            is SlothParams2.AuthQrParams,
            is SlothParams2.AuthQrWithoutQrParams,
            is SlothParams2.WebUrlPushParams,
            is SlothParams2.BearParams,
                -> {
                // These variants never attempt cookie authorization and always report a failed
                // cookie fetch.
                reporter.report(SlothEvent.CookieFetchFailedEvent)
                UrlCommand.DismissCommand
            }
            is SlothParams2.AuthSdkParams -> {
                coroutineScope.launch { finishAuthSdk(url, this@WebAmUrlHandler) }
                UrlCommand.CancelCommand
            }
        }

        return cmd
    }

    companion object {
        /**
         * Matches only the passport, passport-rc, passport-test, oauth and social subdomains of
         * the listed yandex-team domains, and is anchored at both ends.
         */
        @Deprecated("")
        val TEAM_HOST_PATTERN = Regex("^(?:passport(?:-rc|-test)?|oauth|social)\\.yandex-team\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)\$")
    }
}
