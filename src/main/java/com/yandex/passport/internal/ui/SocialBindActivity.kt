/*
 * Runs the social binding in two steps. onCreate starts a MainThreadTask that computes the
 * signed-in binding address off the main thread, and openBindPage hands it to WebViewActivity,
 * whose result ends the flow in onActivityResult. bindPageOpened records that the second step
 * began and is saved with the instance state, so a recreated screen waits for the web view instead
 * of fetching again. The task kept in bindTask is cancelled in onDestroy, and every event carries
 * the parameters built from configuration.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.yandex.passport.R
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.SocialBindProperties
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.Consumer
import com.yandex.passport.legacy.async.MainThreadTask
import com.yandex.passport.legacy.async.Task
import java.io.IOException

/**
 * Binds the social network of [SocialBindProperties.socialBindingConfiguration] to the account of
 * [SocialBindProperties.uid]: the account's master token gets a signed-in address of the social
 * binding page (off the main thread; a failure goes to [SocialBindErrorCallback] and then
 * [handleError]), which the web view opens in its SOCIAL_BIND case. RESULT_OK when the page ends
 * the flow, RESULT_CANCELED otherwise. Started by the router with [KEY_PROPERTIES] in the routed
 * bundle.
 */
class SocialBindActivity : BaseActivity() {

    private lateinit var properties: SocialBindProperties
    /**
     * Derived once from the properties; it gives the page its provider code and every event its
     * parameters.
     */
    private lateinit var configuration: SocialConfiguration
    private lateinit var component: PassportProcessGlobalComponent
    private lateinit var socialReporter: SocialAnalyticsReporter
    /**
     * Stays null when a recreated screen skipped the fetch.
     */
    private var bindTask: AsyncTask? = null
    private var bindPageOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val extraProperties = intent.extras?.getParcelable<SocialBindProperties>(KEY_PROPERTIES)
        // Without properties there is nothing to bind, so the activity cancels before building
        // anything.
        if (extraProperties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        properties = extraProperties
        configuration = SocialConfiguration.createConfiguration(properties.socialBindingConfiguration, null)
        component = DependencyContainer.getPassportProcessGlobalComponent()
        socialReporter = component.socialReporter
        setContentView(FrameLayout(this).apply { addView(ProgressBar(this@SocialBindActivity)) })

        // tryLogin is sent once per flow, not again after recreation.
        if (savedInstanceState == null) {
            socialReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.tryLogin, socialReporter.buildSocialParams(configuration))
        }
        bindPageOpened = savedInstanceState?.getBoolean(KEY_BIND_PAGE_OPENED) ?: false
        // The address is fetched only while the page is not open yet. A screen recreated during
        // the fetch fetches again, because the saved flag was still false.
        if (!bindPageOpened) {
            bindTask = MainThreadTask(Task.fromCallable { getBindUrl() })
                .runAsync(Consumer { url -> openBindPage(url) }, SocialBindErrorCallback(this))
        }
    }

    /** The signed-in address of the binding page; runs off the main thread. */
    private fun getBindUrl(): Uri {
        val uid = properties.uid
        // A missing account throws UidNotFoundException, which becomes the task's failure; in
        // handleError it shows the unknown-error text because it is not an IOException.
        component.accountsRetriever.retrieve().findAccountByUid(uid) ?: throw UidNotFoundException(uid)
        // The page is the social URL of the account's environment with the provider code and the
        // frontend client's return URL; getAuthUrl turns it into the address signed in as uid.
        val bindPage = Uri.parse(component.urlDispatcher.getSocialUrl(uid.environment)).buildUpon()
            .appendQueryParameter("provider", configuration.providerCode)
            .appendQueryParameter("retpath", component.clientChooser.getFrontendClient(uid.environment).getReturnUrl())
            .build()
        return component.personProfileHelper.getAuthUrl(uid, bindPage.toString())
    }

    private fun openBindPage(url: Uri) {
        // Set first, so a save while the web view is up keeps the fetch from running again.
        bindPageOpened = true
        val params = socialReporter.buildSocialParams(configuration)
        // showActivity and activityResult both carry request_code, here "1".
        params["request_code"] = REQUEST_BIND.toString()
        socialReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.showActivity, params)
        // The address travels as a string under "url" in the case data.
        val data = Bundle().apply { putString("url", url.toString()) }
        @Suppress("DEPRECATION")
        startActivityForResult(
            WebViewActivity.createIntent(properties.uid.environment, this, properties.theme, WebCaseType.SOCIAL_BIND, data),
            REQUEST_BIND
        )
    }

    /** Reports [throwable], tells the user and finishes as cancelled. */
    fun handleError(throwable: Throwable) {
        socialReporter.reportSocialError(configuration, throwable)
        // Example: a network failure thrown as IOException shows passport_error_network;
        // UidNotFoundException or any other failure shows passport_error_unknown.
        val message = if (throwable is IOException) R.string.passport_error_network else R.string.passport_error_unknown
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        setResult(RESULT_CANCELED)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the web view request ends the flow; any other result is ignored.
        if (requestCode != REQUEST_BIND) return
        val params = socialReporter.buildSocialParams(configuration)
        params["request_code"] = requestCode.toString()
        params["result_code"] = resultCode.toString()
        socialReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.activityResult, params)
        // The web view's result code alone decides: RESULT_OK reports success, and anything else,
        // including leaving with back, reports cancel.
        if (resultCode == RESULT_OK) {
            socialReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.success, socialReporter.buildSocialParams(configuration))
            setResult(RESULT_OK)
        } else {
            socialReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.cancel, socialReporter.buildSocialParams(configuration))
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BIND_PAGE_OPENED, bindPageOpened)
    }

    override fun onDestroy() {
        // bindTask is null when recreation skipped the fetch, hence the ?. call.
        bindTask?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Read from the starting intent's extras.
         */
        const val KEY_PROPERTIES = "passport-social-bind-properties"
        private const val REQUEST_BIND = 1
        private const val KEY_BIND_PAGE_OPENED = "bind-page-opened"
    }
}
