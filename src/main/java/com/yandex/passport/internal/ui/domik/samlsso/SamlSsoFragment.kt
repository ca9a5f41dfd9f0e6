package com.yandex.passport.internal.ui.domik.samlsso

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.client.FrontendClient
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.async.Function
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The SAML single sign-on screen. The sign-in page of the organisation ([KEY_AUTH_URL]) opens in
 * the browser ([SamlStartActivityObserver]); the browser comes back with the track of the sign-in,
 * whose passport session page then opens in this screen's web view ([SamlSsoResultObserver]). Once
 * that page reaches the frontend's return address, its cookies sign the account in and the flow
 * ends with it. A failure on the way closes the screen.
 * Its arguments hold the track under "track" and the sign-in page under [KEY_AUTH_URL]
 * ([com.yandex.passport.internal.ui.domik.SamlSsoFragmentFactory]).
 */
internal class SamlSsoFragment : BaseDomikFragment<SamlSsoAuthViewModel, AuthTrack>() {

    lateinit var webView: WebView

    private lateinit var frontendClient: FrontendClient

    override fun createViewModel(component: PassportProcessGlobalComponent): SamlSsoAuthViewModel {
        val router = domikComponent.domikRouter
        return SamlSsoAuthViewModel(
            router.loginProperties,
            component.contextUtils,
            component.clientChooser,
            component.authByCookieUseCase,
            RouteResultListener(router),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authTrack = viewModel.authTrack ?: currentTrack
        viewModel.authTrack = authTrack
        frontendClient = viewModel.clientChooser.getFrontendClient(authTrack.environment)

        if (savedInstanceState == null) {
            val authUrl = requireArguments().getString(KEY_AUTH_URL).orEmpty()
            val uri = Uri.parse(authUrl)
            // Only a full address can be opened in the browser.
            if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) {
                viewModel.authResult.value = AuthResult.MalformedUrl(authUrl)
            } else {
                viewModel.authUri = uri
                // The application's context, as the view model keeps the launch past this screen.
                @Suppress("UNCHECKED_CAST")
                val browserIntent = AuthBrowserFactory(requireContext().applicationContext, uri) as Function<Intent, Context>
                viewModel.events.value = LaunchIntentProvider(browserIntent, REQUEST_CODE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The base screen shows it while the view model loads.
        val progress = ProgressBar(context).apply {
            id = R.id.progress
            visibility = View.GONE
        }
        val returnUrl = Uri.parse(frontendClient.getReturnUrl())
        webView = WebView(context).apply {
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    if (!isReturnUrl(request.url, returnUrl)) return false
                    onReturnUrlReached()
                    return true
                }
            }
        }
        return FrameLayout(context).apply {
            addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner, SamlStartActivityObserver(this))
        viewModel.authResult.observe(viewLifecycleOwner, SamlSsoResultObserver(this))
    }

    /**
     * The browser came back: with the track id of the finished sign-in, its passport session page
     * is what the web view opens next.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val uri = data?.data
            val trackId = uri?.getQueryParameter(KEY_TRACK_ID)
            viewModel.authResult.value = when {
                resultCode != Activity.RESULT_OK || uri == null -> AuthResult.BrowserAuthFailed
                trackId.isNullOrEmpty() -> AuthResult.TrackIdMissing
                else -> {
                    viewModel.authTrack = viewModel.authTrack?.withTrackId(trackId)
                    AuthResult.PassportAuthUrl(
                        frontendClient.getAuthUrlWithTld(trackId, frontendClient.getTld(Locale.getDefault()))
                            .buildUpon()
                            .appendQueryParameter("retpath", frontendClient.getReturnUrl())
                            .build()
                    )
                }
            }
        }
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun isReturnUrl(uri: Uri, returnUrl: Uri): Boolean =
        uri.scheme == returnUrl.scheme && uri.authority == returnUrl.authority &&
            uri.path.orEmpty().trimEnd('/') == returnUrl.path.orEmpty().trimEnd('/')

    /** The session page is done: its cookies sign the account in. */
    private fun onReturnUrlReached() {
        val authTrack = viewModel.authTrack
        val cookies = CookieManager.getInstance().getCookie(frontendClient.getBaseUrl())
        val cookie = Cookie(currentTrack.environment, cookies, authTrack?.trackId)
        viewModel.showProgressData.value = true
        viewModel.viewModelScope.launch {
            viewModel.authorizeByCookie(cookie, authTrack)
        }
    }

    override fun handleError(errorCode: String): Boolean = false

    /** The signed-in account ends the sign-in flow. */
    private class RouteResultListener(private val router: DomikRouter) : SamlSsoAuthListener {
        override fun onAccountAuthorized(authTrack: AuthTrack?, account: PassportAccount) {
            router.route(authTrack, DomikArguments.createWithDefaults(account, null, LoginScreen.EMPTY))
        }
    }

    companion object {
        @JvmField
        val TAG: String = SamlSsoFragment::class.java.canonicalName!!

        /** The sign-in page of the organisation, as the web sign-in asked for it. */
        const val KEY_AUTH_URL = "auth_url_param"

        private const val KEY_TRACK_ID = "track_id"

        const val REQUEST_CODE = 1505
    }
}
