/*
 * Runs the step that lets the user continue authorization in an external browser, and falls back
 * to registration otherwise. createViewModel loads the domik result into NativeToBrowserViewModel.
 * onViewCreated then either starts browser auth at once, when the arguments carry prior approval,
 * or first asks through a dialog whose buttons arrive in onClick. The browser's answer comes back
 * through onActivityResult and is checked against the same return URI the view model sent. Every
 * handled outcome ends by writing domikResult to the shared
 * commonViewModel.startRegistrationLiveData.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.bradenix.network.tintProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.browser.BrowserHelper
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * The fragment is also the click listener of its own confirmation dialog, so both dialog buttons
 * end up in onClick below.
 */
class NativeToBrowserFragment : BaseDomikFragment<BaseViewModel, BaseTrack>(), DialogInterface.OnClickListener {

    /**
     * Set in onCreateView; reading it before the view is inflated throws, because it is lateinit.
     */
    lateinit var progressBar: ProgressBar

    /**
     * Starts from the KEY_USER_APPROVAL argument in onCreate and becomes true once the user
     * presses the positive dialog button.
     */
    private var userApproved: Boolean = false

    public override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // domikResult must be set here, because startBrowserAuth and every fallback path read that
        // lateinit field. If KEY_DOMIK_RESULT is missing, checkNotNull throws
        // IllegalStateException.
        return this.component().newNativeToBrowserViewModel().apply {
            val arguments = requireArguments()
            domikResult = checkNotNull(arguments.getParcelable("KEY_DOMIK_RESULT"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // We listen to the result from a browser app
        if (requestCode == 1001) {
            // Branches are tried in order, so RESULT_OK with a null Intent skips the first branch
            // and lands in the else branch as a failure.
            when {
                // The browser returned a result, its uri has to match the return url
                resultCode == Activity.RESULT_OK && data != null -> with(viewModel as NativeToBrowserViewModel) {
                    val context = requireContext()
                    val returnUriIsCorrect = data.data?.let {
                        val authUri = BrowserHelper.buildAuthUri(context)
                        authUri.scheme.equals(it.scheme, true) && authUri.authority.equals(it.authority, true)
                    } ?: false

                    if (returnUriIsCorrect) {
                        reporter.analyticsTracker.trackEvent(AnalyticsEvents.NativeToBrowser.AUTH_SUCCESS, emptyMap())
                        commonViewModel.startRegistrationLiveData.value = domikResult
                    } else {
                        // handleAuthError reports the code and still falls back to registration,
                        // so a malformed return also leaves this screen.
                        handleAuthError(ErrorCode("returnurl.malformed"))
                    }
                }
                // Authorization was canceled
                resultCode == Activity.RESULT_CANCELED -> with(viewModel as NativeToBrowserViewModel) {
                    reporter.analyticsTracker.trackEvent(AnalyticsEvents.NativeToBrowser.AUTH_CANCELED, emptyMap())
                    commonViewModel.startRegistrationLiveData.value = domikResult
                }
                // Returning from the browser failed
                else -> with(viewModel as NativeToBrowserViewModel) {
                    reporter.reportError("return_from_browser_failed")
                    commonViewModel.startRegistrationLiveData.value = domikResult
                }
            }
        }
        // Called for every request code, including 1001 after it has been handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws NullPointerException when the fragment was created without an
        // arguments bundle.
        userApproved = arguments!!.getBoolean("KEY_USER_APPROVAL", false)
    }

    override fun getStatefulReporterType(): DomikStatefulReporter.Type = DomikStatefulReporter.Type.NATIVE_TO_BROWSER_AUTH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the design provider and must contain R.id.progress for the lookup
        // below.
        return inflater.inflate(component().domikDesignProvider.layoutId, container, false).apply {
            progressBar = findViewById(R.id.progress)
            tintProgressBar(requireContext(), progressBar, R.color.passport_progress_bar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-added on each onViewCreated.
        with(viewModel as NativeToBrowserViewModel) {
            isLoading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this@NativeToBrowserFragment))
            errorCodeEvent.observe(
                viewLifecycleOwner,
                ErrorObserver(
                    this@NativeToBrowserFragment
                )
            )
            uriLiveData.observe(
                viewLifecycleOwner,
                BrowserUriObserver(
                    this@NativeToBrowserFragment
                )
            )
        }
        // With prior approval, no dialog or DIALOG_SHOWN event happens; auth starts right away.
        if (userApproved) {
            (viewModel as NativeToBrowserViewModel).startBrowserAuth(requireContext())
        } else {
            // Ask user if browser should be used for authorization
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(R.string.passport_native_to_browser_prompt_title)
                setMessage(R.string.passport_native_to_browser_prompt_message)
                setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title, this@NativeToBrowserFragment)
                setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title, this@NativeToBrowserFragment)
            }.also {
                it.show()
            }
            (viewModel as NativeToBrowserViewModel).reporter.analyticsTracker.trackEvent(
                AnalyticsEvents.NativeToBrowser.DIALOG_SHOWN,
                emptyMap()
            )
        }
    }

    // OnClickListener for `AlertDialog`
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any other button value, such as a neutral button, falls through with no effect.
        when (which) {
            AlertDialog.BUTTON_POSITIVE -> {
                // Recording approval here makes a later onViewCreated, for example after view
                // recreation, skip the dialog.
                userApproved = true
                (viewModel as NativeToBrowserViewModel).startBrowserAuth(requireContext())
            }
            AlertDialog.BUTTON_NEGATIVE -> {
                // The user refused to switch to the browser
                (viewModel as NativeToBrowserViewModel).commonViewModel.startRegistrationLiveData.value = (viewModel as NativeToBrowserViewModel).domikResult
            }
        }
    }

    override fun handleErrorCode(errorCode: String): Boolean {
        return false
    }

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        @JvmField
        val TAG: String = checkNotNull(NativeToBrowserFragment::class.java.canonicalName)
    }
}
