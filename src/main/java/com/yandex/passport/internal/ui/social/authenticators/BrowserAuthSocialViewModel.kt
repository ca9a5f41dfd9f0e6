/*
 * Signs in through an external browser with a PKCE code exchange. onInitialize creates a random
 * verifier and requests an activity launch with request code 101. createBrowserIntent sends only
 * the verifier's SHA-256 hash to the provider page. When the browser returns, the authorization
 * code from the returned address is exchanged together with the raw verifier, and the result goes
 * to onMasterAccount or handleError. The verifier is written to and read back from the state
 * bundle, so a result can still be matched after the view model is recreated.
 */
package com.yandex.passport.internal.ui.social.authenticators

import com.yandex.passport.internal.ui.invoke
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.browser.BrowserUtil
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import com.yandex.passport.internal.util.RandomUtils
import java.security.MessageDigest
import kotlinx.coroutines.launch

class BrowserAuthSocialViewModel(
    loginProperties: LoginProperties,
    configuration: SocialConfiguration,
    private val authByCodeUseCase: AuthorizeByCodeUseCase,
    private val clientChooser: ApiEnvironmentRegistry,
    socialReporter: SocialAnalyticsReporter,
    bundle: Bundle?,
    isRelogin: Boolean,
    private val sessionId: String,
) : SocialAuthenticator(loginProperties, configuration, socialReporter, bundle, isRelogin) {

    /**
     * Holds the raw verifier; onInitialize assigns it, and onCreate replaces it from saved state.
     */
    private var codeChallenge: String? = null

    override fun onCreate(savedState: Bundle?) {
        // With no saved state, the current value is left untouched.
        savedState?.let {
            codeChallenge = it.getString(KEY_CODE_CHALLENGE)
        }
    }

    override fun onSaveState(outState: Bundle) {
        // A null value is stored as well, and restoring it gives null back.
        outState.putString(KEY_CODE_CHALLENGE, codeChallenge)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AUTH) {
            // A result that is not OK, or one with no intent, counts as a cancel (see the else
            // branch).
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Throws if the returned intent carries no URI.
                val uri = data.data!!
                val code = uri.getQueryParameter("yandex_authorization_code")
                val challenge = codeChallenge
                // The verifier is checked first, so when both values are missing the error reports
                // the challenge.
                when {
                    challenge == null -> {
                        handleError(RuntimeException("Code challenge null"))
                    }
                    code == null -> {
                        handleError(RuntimeException("Code null"))
                    }
                    else -> {
                        // Runs in viewModelScope, so the exchange is cancelled if the view model
                        // is cleared.
                        viewModelScope.launch {
                            val result = authByCodeUseCase(
                                AuthorizeByCodeUseCase.AuthorizeByCodeParams(
                                    authCode = AuthCode(
                                        loginProperties.filter.environment,
                                        code,
                                        600,
                                    ),
                                    authCodeChallenge = codeChallenge,
                                    analyticsFrom = AnalyticsFromValue.browser
                                        .toAnalyticsFrom(loginProperties.analyticsContext),
                                    null,
                                )
                            )
                            // Both branches go to handlers in the superclass: the account on
                            // success, the exception on failure.
                            result
                                .onSuccess { onMasterAccount(it) }
                                .onFailure { handleError(it) }
                        }
                    }
                }
            } else {
                finishWithCancel()
            }
        }
    }

    /**
     * A fresh verifier is made for each new start, before the launch is requested.
     */
    override fun onInitialize() {
        super.onInitialize()
        codeChallenge = RandomUtils.generateRandomString()

        onShowActivity(LaunchIntentProvider(
            BrowserLaunchFunction(this), REQUEST_AUTH)
        )
    }

    /**
     * Label that identifies this sign-in method.
     */
    override val authMethod: String get() {
        return "browser_social"
    }

    /**
     * The browser intent of this sign-in: the provider's page on the social host of the login
     * environment, carrying the S256 challenge of [codeChallenge] (the verifier sent with the code
     * afterwards); the page returns to the application's browser address.
     */
    internal fun createBrowserIntent(context: Context): Intent {
        // Throws IllegalStateException if no verifier is set when the intent is built.
        val verifier = checkNotNull(codeChallenge) { "Code challenge null" }
        // Hashing the ASCII bytes gives 32 bytes; base64url without padding turns 256 bits into
        // ceil(256/6) = 43 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        val challenge = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The address is built for primaryEnvironment, while the code exchange uses
        // filter.environment.
        val authUri = clientChooser.getClient(loginProperties.filter.primaryEnvironment).buildAuthUri(
            configuration.providerCode,
            BrowserUtil.getBrowserUriPrefix(context),
            configuration.scope,
            configuration.extraQueryParams + mapOf("code_challenge" to challenge, "code_challenge_method" to "S256"),
        )
        return BrowserUtil.createBrowserIntent(context, Uri.parse(authUri))
    }

    companion object {

        private const val KEY_CODE_CHALLENGE = "code-challenge"
        /**
         * Differs from the 100 used by the web-view flow.
         */
        private const val REQUEST_AUTH = 101
    }
}
