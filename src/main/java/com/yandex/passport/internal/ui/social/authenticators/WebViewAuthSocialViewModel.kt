/*
 * Signs in through a web view screen and then authorizes with the cookie it returns. onInitialize
 * requests a launch through SocialAuthIntentFactory with request code 100. When that screen
 * returns OK with an intent, the Cookie in the "webview-result" extra is exchanged with the
 * track's social code, and the outcome goes to onMasterAccount or handleError. Only an explicit
 * cancel finishes the flow; any other result is ignored.
 */
package com.yandex.passport.internal.ui.social.authenticators

import com.yandex.passport.internal.ui.domik.socialCode
import android.content.Context
import com.yandex.passport.legacy.async.Function
import com.yandex.passport.internal.ui.invoke
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.launch

class WebViewAuthSocialViewModel(
    private val baseTrack: BaseTrack,
    configuration: SocialConfiguration,
    private val authByCookieUseCase: AuthByCookieUseCase,
    socialReporter: SocialAnalyticsReporter,
    bundle: Bundle?,
    isRelogin: Boolean,
    @JvmField val sessionId: String,
) : SocialAuthenticator(baseTrack.loginProperties, configuration, socialReporter, bundle, isRelogin) {

    // A getter, as the base constructor reads it (onInitialize) before this class's fields are set.
    private val socialTag get() = "webview_social"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AUTH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Throws IllegalStateException if the extra is absent, and ClassCastException if
                // it is not a Cookie.
                val result = checkNotNull(data.getParcelableExtra<Parcelable>("webview-result")) {
                    "webview-result is missing"
                } as Cookie
                viewModelScope.launch {
                    // Runs in viewModelScope, so the exchange stops if the view model is cleared.
                    authByCookieUseCase(
                        AuthByCookieUseCase.AuthByCookieParams(
                            cookie = result,
                            analyticsFrom = AnalyticsFromValue.webView
                                .toAnalyticsFrom(loginProperties.analyticsContext),
                            socialCode = baseTrack.socialCode
                        )
                    )
                        .onSuccess { onMasterAccount(it) }
                        .onFailure { handleError(it) }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finishWithCancel()
            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        onShowActivity(LaunchIntentProvider(
            SocialAuthIntentFactory(this) as Function<Intent, Context>, REQUEST_AUTH)
        )
    }

    /**
     * Reads the getter, so it works even during base construction.
     */
    override val authMethod: String get() {
        return socialTag
    }

    companion object {
        private const val REQUEST_AUTH = 100
    }
}
