/*
 * View model base for social sign-in that reports each step of the flow through socialReporter and
 * publishes the outcome through fields inherited from BaseSocialViewModel. Subclasses supply
 * authMethod and drive the flow. onInitialize reports the start, and onShowActivity and
 * onActivityResult bracket an external screen. The flow ends in onMasterAccount with an account,
 * in handleError with an error code, or in finishWithCancel. Each event carries a subtype derived
 * from the provider code and from whether the configuration type is other than SOCIAL.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.legacy.async.AsyncTask

abstract class SocialAuthenticator(
    loginProperties: LoginProperties,
    configuration: SocialConfiguration,
    socialReporter: SocialAnalyticsReporter,
    savedInstanceState: Bundle?,
    isRelogin: Boolean
) : BaseSocialViewModel(loginProperties, configuration, socialReporter, savedInstanceState, isRelogin) {
    /**
     * Sent as the method in the start and success events; each subclass names its own.
     */
    abstract val authMethod: String

    open fun reportCancel() {
        val params = ArrayMap<String, String>()
        // The second argument is true for any configuration type other than SOCIAL, so the same
        // provider code can give a different subtype.
        params["subtype"] = EventReporter2.getSocialSubtype(
            configuration.providerCode,
            configuration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthSocialEvent.cancel, params)
        progressVisible.value = true
    }

    /** The user left the social sign-in: it is reported as a cancel and the screen asked to finish. */
    /** Ties [task] to this authenticator: it is cancelled when the authenticator is cleared. */
    fun registerTask(task: AsyncTask) = addCanceller(task)

    fun finishWithCancel() {
        // Reporting runs first, so the cancel event is sent and progress shown before
        // finishRequested is set.
        reportCancel()
        finishRequested.value = true
    }

    open fun handleError(throwable: Throwable) {
        val params = ArrayMap<String, String>()
        params["subtype"] = EventReporter2.getSocialSubtype(
            configuration.providerCode,
            configuration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        // The event gets the full stack trace, while errors gets only the code ErrorMapper maps
        // the throwable to.
        params["error"] = Log.getStackTraceString(throwable)
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthSocialEvent.failed, params)
        errors.value = ErrorMapper().exceptionToErrorCode(throwable)
    }

    open fun onShowActivity(showActivityInfo: LaunchIntentProvider) {
        val requestCode = showActivityInfo.requestCode
        val params = ArrayMap<String, String>()
        params["subtype"] = EventReporter2.getSocialSubtype(
            configuration.providerCode,
            configuration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        params["request_code"] = requestCode.toString()
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthSocialEvent.showActivity, params)
        // The provider is handed on only after its request code is reported, so each launch has a
        // matching showActivity event.
        startActivityRequest.value = showActivityInfo
    }

    fun onMasterAccount(masterAccount: PassportAccount) {
        var subtype: String? = "login"

        // For flags 6 and 12 the subtype comes from a table keyed by underlyingLogin. A login
        // missing from that table leaves the subtype null, which is why authParams takes null
        // values. Any other flag value keeps "login".
        if (masterAccount.flags == 6) {
            subtype = EventReporter2.subtypesForFlag6[masterAccount.underlyingLogin]
        } else if (masterAccount.flags == 12) {
            subtype = EventReporter2.subtypesForFlag12[masterAccount.underlyingLogin]
        }

        val authParams = ArrayMap<String, String?>()
        authParams["fromLoginSDK"] = "false"
        authParams["subtype"] = subtype
        authParams["uid"] = masterAccount.uid.value.toString()
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.authSuccess, authParams)

        val socialParams = ArrayMap<String, String>()
        socialParams["subtype"] = EventReporter2.getSocialSubtype(
            configuration.providerCode,
            configuration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        socialParams["uid"] = masterAccount.uid.value.toString()
        // The relogin key is present only on relogin; otherwise it is left out rather than set to
        // false.
        if (isRelogin) {
            socialParams["relogin"] = "true"
        }
        socialParams["method"] = authMethod
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthSocialEvent.success, socialParams)
        // The account is published last, after both authSuccess and the social success event are
        // reported.
        accountResult.value = masterAccount
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val params = ArrayMap<String, String>()
        params["subtype"] = EventReporter2.getSocialSubtype(
            configuration.providerCode,
            configuration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        params["request_code"] = requestCode.toString()
        params["result_code"] = resultCode.toString()
        // Only reports the result; data is not read here.
        socialReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthSocialEvent.activityResult, params)
    }

    override fun onInitialize() {
        socialReporter.reportSocialAuthStarted(configuration, isRelogin, authMethod)
    }
}
