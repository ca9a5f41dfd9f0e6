/*
 * Builds an authorization URL for the current account and returns it to the fragment through
 * uriLiveData. startBrowserAuth needs domikResult to be set first, and it runs AuthUrlTask on
 * obtainUriInteraction. handleAuthError reports a failure and hands domikResult back through
 * commonViewModel so registration can continue.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser

import com.yandex.passport.internal.ui.domik.registerTask
import com.yandex.passport.internal.ui.domik.showProgressData
import android.content.Context
import android.net.Uri
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.interaction.AuthUrlTask
import com.yandex.passport.internal.interaction.AvatarUploadInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.browser.BrowserHelper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.legacy.async.AsyncTask

class NativeToBrowserViewModel constructor(
    clientChooser: ApiEnvironmentRegistry,
    personProfileHelper: PersonProfileHelper,
    val contextUtils: AppContextHelper,
    val commonViewModel: DomikViewModel,
    val reporter: EventReporter2
) : BaseDomikViewModel() {

    /**
     * Written by obtainUriInteraction's callback; the fragment observes it with
     * BrowserUriObserver.
     */
    val uriLiveData = SingleLiveEvent<Uri>()

    /**
     * The interaction shares the base model's errors and is registered at construction, before any
     * task can be attached to it.
     */
    val obtainUriInteraction = AvatarUploadInteraction(clientChooser, personProfileHelper, errors) {
        uriLiveData.value = it
    }.also {
        registerInteraction(it)
    }

    /**
     * Assigned by the fragment's createViewModel; startBrowserAuth and handleAuthError throw if
     * they run before that.
     */
    lateinit var domikResult: DomikArguments

    fun startBrowserAuth(context: Context) {
        reporter.analyticsTracker.trackEvent(AnalyticsEvents.NativeToBrowser.AUTH_STARTED, emptyMap())
        val masterAccount = domikResult.masterAccount
        val uid = masterAccount.uid
        val language = contextUtils.locale
        // This is the same URI the fragment later compares the browser's returned scheme and
        // authority against.
        val returnUrl = BrowserHelper.buildAuthUri(context)
        val properties = AuthorizationUrlProperties.Builder().apply {
            setUid(uid)
            setReturnUrl(returnUrl.toString())
            // The TLD comes from the frontend client of the uid's environment for the current
            // locale.
            setTld(obtainUriInteraction.clientChooser.getFrontendClient(uid.environment).getTld(language))
        }.build()
        // Progress is raised before the task starts.
        obtainUriInteraction.showProgressData.value = true
        val task = AsyncTask.executeAsync(AuthUrlTask(obtainUriInteraction, properties))
        // Registering ties the async task to the interaction that owns the progress and error
        // state.
        obtainUriInteraction.registerTask(task)
    }

    fun handleAuthError(error: ErrorCode) {
        // Reports only the error code string, then falls back to registration with the unchanged
        // domikResult.
        reporter.reportError(error.errorCode)
        commonViewModel.startRegistrationLiveData.value = domikResult
    }

    /** [handleAuthError], under the name the screen's error observer calls it by. */
    fun handleError(error: ErrorCode) = handleAuthError(error)
}
