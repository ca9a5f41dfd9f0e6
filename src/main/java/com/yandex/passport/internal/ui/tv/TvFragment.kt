/*
 * Runs a web sign-in on a TV and turns the cookies it leaves into an account. onCreate picks the
 * environment and front client from the arguments and wires the view model's account and error
 * streams. onCreateView loads the front's auth page with the return address as retpath and watches
 * navigation for that address. Reaching it captures the cookies into cookie, which is kept in the
 * saved state and reopens the confirmation dialog after recreation unless the view model is
 * already loading. An error from the view model or the user's refusal finishes the activity with
 * RESULT_CANCELED.
 */
package com.yandex.passport.internal.ui.tv

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.ViewModelUtils
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.client.FrontendClient
import com.yandex.passport.internal.properties.LoginProperties
import java.util.concurrent.Callable

/**
 * The sign-in of [AuthInWebViewActivity]: the environment's sign-in page in a web view. When the
 * page reaches the return address, the session cookies of the front become [cookie] and the user
 * confirms the sign-in on this device ([ConfirmClickListener]) or cancels it
 * ([DismissClickListener], [CancelListener]). The confirmed cookie is exchanged for an account by
 * [viewModel]; [AccountResultCallback] finishes the activity with it.
 * Its arguments hold the LoginProperties under [LoginProperties.KEY].
 */
internal class TvFragment : Fragment() {

    lateinit var eventReporter: EventReporter2
    lateinit var viewModel: AuthInWebViewViewModel

    /** The cookies the page left; null until the page reached the return address. */
    @JvmField
    var cookie: Cookie? = null

    private lateinit var environment: Environment
    private lateinit var frontendClient: FrontendClient
    /**
     * Held so that a new dialog, or the destroyed view, dismisses the old one; at most one
     * confirmation shows at a time.
     */
    private var confirmDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        @Suppress("DEPRECATION")
        val properties = requireArguments().getParcelable<LoginProperties>(LoginProperties.KEY)
        // Without properties or a filter, the production environment is used, and the front client
        // below is chosen for that same environment.
        environment = properties?.filter?.environment ?: Environment.PRODUCTION
        frontendClient = component.clientChooser.getFrontendClient(environment)
        eventReporter = component.eventReporter
        viewModel = ViewModelUtils.obtainViewModel(this, Callable { component.authInWebViewViewModel })
        // A cookie captured before recreation comes back here, so onViewStateRestored can ask for
        // confirmation again.
        @Suppress("DEPRECATION")
        cookie = savedInstanceState?.getParcelable(KEY_COOKIE)

        viewModel.masterAccount.observe(this, AccountResultCallback(this))
        // Null values are skipped; any other error is reported with its code, shows a generic
        // toast and finishes the activity as cancelled.
        viewModel.errors.observe(this) { error ->
            if (error == null) return@observe
            val params = ArrayMap<String, String>()
            params["error"] = error.errorCode
            eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.AuthEvent.AuthQrEvent.errorCookie, params)
            Toast.makeText(requireContext(), R.string.passport_error_unknown, Toast.LENGTH_LONG).show()
            finishCancelled()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val webView = WebView(context)
        val progress = ProgressBar(context)
        // Parsed once and used twice: as the retpath the page returns to, and as the address the
        // client below intercepts.
        val returnUrl = Uri.parse(frontendClient.getReturnUrl())
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the web view load any other address itself; returning true
                // stops the return address from loading.
                if (!isReturnUrl(request.url, returnUrl)) return false
                onReturnUrlReached()
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // The progress bar hides once a page has loaded; loading changes below can show it
                // again.
                progress.visibility = View.GONE
            }
        }
        @Suppress("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        // While the view model exchanges the cookie, the page hides and the progress bar shows;
        // when loading ends the page comes back, but the progress bar stays until another page
        // finishes.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            webView.visibility = if (loading == true) View.GONE else View.VISIBLE
            if (loading == true) progress.visibility = View.VISIBLE
        }
        // The base URL with the encoded path segment "auth" appended and the return address as the
        // retpath query parameter.
        webView.loadUrl(
            Uri.parse(frontendClient.getBaseUrl()).buildUpon()
                .appendEncodedPath("auth")
                .appendQueryParameter("retpath", returnUrl.toString())
                .build()
                .toString()
        )
        return FrameLayout(context).apply {
            addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null loading value counts as not loading, so a restored cookie reopens the dialog
        // unless the exchange is already running.
        if (cookie != null && viewModel.isLoading.value != true) showConfirmDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_COOKIE, cookie)
    }

    override fun onDestroyView() {
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroyView()
    }

    /**
     * Query and fragment are ignored and trailing slashes don't count, so the paths "a/b/" and
     * "a/b" match; scheme and authority must be equal.
     */
    private fun isReturnUrl(uri: Uri, returnUrl: Uri): Boolean =
        uri.scheme == returnUrl.scheme && uri.authority == returnUrl.authority &&
            uri.path.orEmpty().trimEnd('/') == returnUrl.path.orEmpty().trimEnd('/')

    private fun onReturnUrlReached() {
        // Only the cookies of the base URL are taken, as one header string; CookieManager returns
        // null when there are none.
        val cookies = CookieManager.getInstance().getCookie(frontendClient.getBaseUrl())
        cookie = Cookie(environment, cookies, null)
        eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.AuthEvent.AuthQrEvent.gotCookie, ArrayMap<String, String>())
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        // Dismisses any dialog still showing before the new one replaces the reference.
        confirmDialog?.dismiss()
        confirmDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.passport_tv_auth_confirm_text)
            .setPositiveButton(R.string.passport_sdk_ask_access_allow_button, ConfirmClickListener(this))
            .setNegativeButton(R.string.passport_reg_cancel, DismissClickListener(this))
            .setOnCancelListener(CancelListener(this))
            .show()
    }

    /** The user refused the sign-in: the activity finishes as cancelled. */
    fun cancelAuthorization() {
        eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.AuthEvent.AuthQrEvent.userCanceled, ArrayMap<String, String>())
        finishCancelled()
    }

    private fun finishCancelled() {
        val activity = requireActivity()
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    companion object {
        private const val KEY_COOKIE = "cookie"

        /**
         * The bundle becomes the arguments as it is; onCreate reads the LoginProperties from it.
         */
        fun newInstance(arguments: Bundle): TvFragment = TvFragment().apply { this.arguments = arguments }
    }
}
