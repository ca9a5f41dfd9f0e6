/*
 * Opens a web page for the current track once, when the screen is first created, and waits behind
 * a hidden spinner for the web view's result. That result comes back in onActivityResult under
 * REQUEST_CODE. A cookie in it switches loading on and hands the cookie, with the track, to the
 * view model. Any other outcome goes back.
 */
package com.yandex.passport.internal.ui.domik.extaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType
import java.util.Locale

/**
 * The screen of a sign-in that the backend can only finish on the web: the track's session page
 * opens in [WebViewActivity] ([WebCaseType.EXTERNAL_ACTION]); the cookies it comes back with sign
 * the account in ([ExternalActionViewModel.authorizeByCookie]), which ends the flow. Coming back
 * without them closes the screen.
 */
class ExternalActionFragment : BaseDomikFragment<ExternalActionViewModel, AuthTrack>() {

    override fun createViewModel(component: PassportProcessGlobalComponent): ExternalActionViewModel =
        domikComponent.newExternalActionViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, so a recreated screen does not start the web view
        // activity a second time.
        if (savedInstanceState == null) {
            val track = currentTrack
            val frontendClient = component.clientChooser.getFrontendClient(track.environment)
            val trackId = track.trackId
            // Without a track id, the frontend's base address opens. With one, the track's session
            // page opens in the domain that the default locale maps to.
            val url = if (trackId == null) {
                frontendClient.getBaseUrl()
            } else {
                frontendClient.getAuthUrlWithTld(trackId, frontendClient.getTld(Locale.getDefault())).toString()
            }
            // The page address reaches the web view under the "url" key.
            val data = Bundle().apply { putString("url", url) }
            @Suppress("DEPRECATION")
            startActivityForResult(
                WebViewActivity.createIntent(track.environment, requireContext(), track.properties.theme, WebCaseType.EXTERNAL_ACTION, data),
                REQUEST_CODE
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The base screen shows it while the view model signs in.
        val progress = ProgressBar(context).apply {
            id = R.id.progress
            visibility = View.GONE
        }
        // The spinner is the layout's only child, centred, so the screen is otherwise empty while
        // the web view activity is on top.
        return FrameLayout(context).apply {
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying other request codes skip this branch and go only to the base class.
        if (requestCode == REQUEST_CODE) {
            @Suppress("DEPRECATION")
            val cookie = data?.getParcelableExtra<Parcelable>(KEY_WEBVIEW_RESULT) as? Cookie
            // Both conditions must hold. For example, RESULT_OK without a cookie still goes back.
            if (resultCode == Activity.RESULT_OK && cookie != null) {
                // Loading is switched on before the call, so the spinner shows while the account
                // is signed in.
                viewModel.isLoading.value = true
                viewModel.authorizeByCookie(cookie, currentTrack)
            } else {
                @Suppress("DEPRECATION")
                requireActivity().onBackPressed()
            }
        }
        // The base class sees every result, including this one.
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * No error code counts as handled here.
     */
    override fun handleError(errorCode: String): Boolean = false

    companion object {
        @JvmField
        val TAG: String = ExternalActionFragment::class.java.canonicalName!!

        /**
         * Marks the web view activity's result so that onActivityResult can tell it apart from
         * others.
         */
        const val REQUEST_CODE = 1506

        private const val KEY_WEBVIEW_RESULT = "webview-result"
    }
}
