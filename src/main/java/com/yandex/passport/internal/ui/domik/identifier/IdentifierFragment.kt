/*
 * Runs the screen where a login or phone is typed or a social provider is picked, wiring the views
 * of SocialButtonsLayout to separate listener and observer classes that each receive this
 * fragment. Results come back as LiveData on the common view model (typed login, social
 * configuration, smart lock result) and on IdentifierViewModel (errors, account events). Without a
 * login to prefill, the content waits behind a progress view for three seconds before the field
 * unlocks and an autofill hint may be asked for. onCreateView sets ui and onViewCreated sets the
 * other lateinit fields, and both run before anything reads them.
 */
package com.yandex.passport.internal.ui.domik.identifier

import app.bradenix.network.createCoroutineScope
import app.bradenix.network.setTextOrHide
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.ComponentHolder
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter
import com.yandex.passport.internal.util.DebugInfoClickListener
import com.yandex.passport.internal.util.DebugUiUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This fragment serves for entering login or social authorization.
 */
internal class IdentifierFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    @JvmField
    internal val phoneNumberWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Built from the fragment's lifecycleScope, and the delayed reveal of the content in
     * onViewCreated is launched in it.
     */
    @JvmField internal val coroutineScope = lifecycleScope.createCoroutineScope()

    /**
     * Set in onCreateView, and every later view access goes through it, so reading it earlier
     * throws for an uninitialized lateinit.
     */
    internal lateinit var ui: SocialButtonsLayout
    /**
     * Becomes true once the wait for smart lock has started, and is written to the saved state
     * under "smartlock-request-sent".
     */
    private var smartlockRequestSent = false
    /**
     * Built in onViewCreated from ui, the auth properties and flagRepository.
     */
    private lateinit var socialButtonsHolder: SocialButtonsHolder
    /**
     * Created in onViewCreated, and onDestroyView reads it to cancel a pending debug request.
     */
    private lateinit var debugUiUtil: DebugUiUtil
    /**
     * Read from the "smartlock_result" argument in onCreate, and null when the argument is absent.
     */
    @JvmField
    internal var smartlockResult: SmartlockResult? = null

    companion object Factory {

        /** This object under the name the Java listeners of the screen read it by. */
        @JvmField
        val Companion: Factory = this

        /**
         * canonicalName is nullable, so the literal name is used when it returns null.
         */
        val TAG = IdentifierFragment::class.java.canonicalName ?: "IdentifierFragment"

        @JvmStatic
        fun newInstance(
            authTrack: AuthTrack,
            errorCode: ErrorCode?,
        ): IdentifierFragment {
            // The error code, which may be null, goes into the arguments made by baseNewInstance,
            // and onCreate reads it back under the same key.
            return BaseDomikFragment.baseNewInstance(authTrack, Callable { IdentifierFragment() }).apply {
                requireArguments().putParcelable("error-code", errorCode)
            }
        }
    }

    override fun getReporterType(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.IDENTIFIER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventReporter = ComponentHolder.getPassportProcessGlobalComponent().eventReporter
        // Only a non-null code is pushed into errors, so the model's error state is left alone
        // otherwise. The cast expects createViewModel to have made an IdentifierViewModel.
        val errorCode = requireArguments().getParcelable<ErrorCode>("error-code")
        if (errorCode != null) {
            (viewModel as IdentifierViewModel).errors.setValue(errorCode)
        }
        val args = requireArguments()
        smartlockResult = args.getParcelable("smartlock_result")
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return domikComponent.newIdentifierViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireActivity()
        // The layout resource comes from the design provider, so the same fragment can inflate
        // different identifier layouts.
        ui = SocialButtonsLayout(context, domikComponent.getDomikDesignProvider().identifierLayout)
        return ui.root
    }

    override fun onDestroyView() {
        // A debug request still running is cancelled, and the canceller is cleared so no stale
        // handle outlives the view.
        debugUiUtil.apply {
            val currentCanceller = canceller
            if (currentCanceller != null && !currentCanceller.isCanceled) {
                currentCanceller.cancel()
            }
            canceller = null
        }
        super.onDestroyView()
    }

    // Smartlock is offered only without the "yap" device feature and when social authorization is off.
    val isSmartlockAvailable: Boolean
        get() = !requireContext().packageManager.hasSystemFeature("android.hardware.type.yap") && !isSocialEnabled

    /**
     * Возвращает true если соц. авторизация разрешена.
     */
    val isSocialEnabled: Boolean
        get() = authTrack.properties.filter.includesAny(PassportAccountType.SOCIAL, PassportAccountType.PHONISH)
            || authTrack.properties.visualProperties.isSocialAuthorizationEnabled

    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read in onViewStateRestored, and the view model writes its
        // own state into the same bundle.
        outState.putBoolean("smartlock-request-sent", smartlockRequestSent)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // anchorView is lateinit and gets its value here.
        anchorView = ui.smartlockAnchor
        ui.editLogin.addTextChangedListener(EditTextWatcherAdapter(PhoneInputCallback(this, view, ui)))
        ui.buttonNext.setOnClickListener(ContinueClickListener(this))
        ui.buttonRegistration.setOnClickListener(RegistrationClickListener(this))
        view.findViewById<Button>(R.id.button_forgot_login).apply {
            setOnClickListener(RestoreLoginClickListener(this@IdentifierFragment))
            // In the team environment the restore-login button is hidden but keeps its listener.
            if (authTrack.properties.filter.primaryEnvironment.isTeam) {
                isGone = true
            }
        }

        // The prefill or the smart lock wait happens only while no smart lock request has been
        // sent.
        if (!smartlockRequestSent) {
            // if we have available prefill, then do not request  smartlock
            val suggestedLogin = authTrack.login
            if (suggestedLogin != null && !authTrack.skipLoginPrefill) {
                ui.editLogin.setText(suggestedLogin)
                // The cursor goes after the prefilled text: a login of 4 characters gives
                // selection 4.
                ui.editLogin.setSelection(ui.editLogin.length())
            } else {
                // The field is locked and the content made INVISIBLE, which keeps its layout
                // space, while progress shows. The flag is set before the job starts.
                ui.editLogin.isFocusable = false
                commonViewModel.smartlockRequestInProgress.postValue(true)
                ui.progress.isVisible = true
                ui.content.visibility = View.INVISIBLE
                smartlockRequestSent = true
                coroutineScope.launch {
                    // After 3000 ms the content comes back whatever smart lock has answered, and
                    // focus and enabled state are restored before the optional hint.
                    delay(3000)
                    ui.progress.isGone = true
                    ui.content.isVisible = true
                    ui.editLogin.isFocusable = true
                    ui.editLogin.isFocusableInTouchMode = true
                    ui.editLogin.isEnabled = true
                    if (isSmartlockAvailable) {
                        showSmartlockHint(ui.editLogin, ui.smartlockAnchor)
                    }
                }
            }
        }

        socialButtonsHolder = SocialButtonsHolder(ui, authTrack.properties, flagRepository)

        // One listener is shared by all six actions, and each action passes it its own fixed
        // configuration.
        val socialConfigurationListener = SocialConfigurationListener(this)
        socialButtonsHolder.socialButtons.apply {
            setOnClickAction(roundVkButton, SocialButtonClickAction1(socialConfigurationListener))
            setOnClickAction(roundOkButton, SocialButtonClickAction2(socialConfigurationListener))
            setOnClickAction(roundMailruButton, SocialButtonClickAction3(socialConfigurationListener))
            setOnClickAction(roundFacebookButton, SocialButtonClickAction4(socialConfigurationListener))
            setOnClickAction(roundTwitterButton, SocialButtonClickAction5(socialConfigurationListener))
            setOnClickAction(roundGoogleButton, SocialButtonClickAction6(socialConfigurationListener))
        }
        // The safe call covers layouts without the button that shows more social buttons.
        socialButtonsHolder.socialButtons.showMoreSocialButtonsImageButton?.setOnClickListener(
            SocialButtonsController(
                this,
            ),
        )
        // With social authorization off, the separator and the button row both disappear.
        if (!isSocialEnabled) {
            ui.socialSeparator.isGone = true
            ui.socialButtonsContainer.isGone = true
        }

        // the hint follows the configured identifier variant
        ui.loginInputLayout.setHint(
            when (authTrack.properties.visualProperties.identifierHintVariant.ordinal) {
                // The hint depends on the enum's ordinal: 1 gives the login hint, 2 the phone
                // hint, and 0 or any other value the login-or-phone hint, so reordering the enum
                // changes the hints.
                1 -> getString(R.string.passport_credentials_login_placeholder)
                2 -> getString(R.string.passport_reg_account_enter_phone_number)
                else -> getString(R.string.passport_credentials_login_or_phone_placeholder)
            },
        )
        view.findViewById<TextView>(R.id.text_message).setTextOrHide(authTrack.properties.visualProperties.authMessage)
        val debugInfoUtil = ComponentHolder.getPassportProcessGlobalComponent().debugInfoUtil
        // debugUiUtil is first set here, and onDestroyView depends on it.
        debugUiUtil = DebugUiUtil(debugInfoUtil)
        ui.debugView.setOnClickListener(
            DebugInfoClickListener(
                debugUiUtil,
            ),
        )

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, not when the fragment is.
        commonViewModel.typedLogin.observe(
            viewLifecycleOwner,
            TypedObserver(this@IdentifierFragment),
        )
        commonViewModel.socialConfiguration.observe(viewLifecycleOwner, SocialConfigurationObserver(this@IdentifierFragment))
        // A login the backend lets register: registration by its phone, else the not-found error.
        (viewModel as IdentifierViewModel).authTrackEvent.observe(viewLifecycleOwner, AccountNotFoundListener(this))

        commonViewModel.smartLockResultEvent.observe(
            viewLifecycleOwner,
            SmartLockResultListener(
                this@IdentifierFragment,
            ),
        )

        // setupSmartlock runs on every view creation, whatever smartlockRequestSent holds.
        if (isSmartlockAvailable) {
            setupSmartlock(view)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The view model restores from the same bundle first. The flag is read only when a bundle
        // exists and defaults to false.
        viewModel.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            smartlockRequestSent = savedInstanceState.getBoolean("smartlock-request-sent", false)
        }
    }

    /**
     * Every error code is reported as handled by this screen.
     */
    override fun isErrorHandled(errorCode: String): Boolean = true

    override fun isBackAllowed(): Boolean = true

    /** The view the smart lock hint is shown at: the login field's anchor of the layout. */
    lateinit var anchorView: View

    /**
     * Offers the logins the device keeps for [editLogin]: the field takes focus and the autofill
     * service is asked to show its suggestions at [anchor].
     */
    fun showSmartlockHint(editLogin: EditText, anchor: View) {
        // The field takes focus first. AutofillManager exists only from API 26, so older devices
        // get just the focus, and a null service skips the request.
        editLogin.requestFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().getSystemService(AutofillManager::class.java)?.requestAutofill(anchor)
        }
    }

    /**
     * Asks smart lock for the credentials saved for this app: the screen's smart lock fragment is
     * added once, and its answer comes back through the common view model's smart lock result.
     */
    fun setupSmartlock(@Suppress("UNUSED_PARAMETER") view: View) {
        val manager = childFragmentManager
        // The tag lookup keeps a second smart lock fragment from being added when the child
        // manager already holds one, for example after recreation.
        if (manager.findFragmentByTag(IdentifierSmartLockFragment.TAG) == null) {
            val smartLockFragment = BaseDomikFragment.baseNewInstance(currentTrack, Callable { IdentifierSmartLockFragment() })
            manager.beginTransaction().add(smartLockFragment, IdentifierSmartLockFragment.TAG).commit()
        }
        // The auth start event is posted on every call, even when the smart lock fragment was
        // already present.
        commonViewModel.authStartEvent.postValue(true)
    }

    /**
     * Marks the smart lock request of this screen as answered, once its result is applied, so a
     * recreated screen does not wait for smart lock again.
     */
    fun setSmartlockRequestSent(requestSent: Boolean) {
        smartlockRequestSent = requestSent
    }

    /** The typed login changed: its error goes away and the flow keeps the login. */
    fun onLoginTextChanged() {
        // typedLogin is set with value, which LiveData requires on the main thread and which
        // notifies TypedObserver at once.
        hideError()
        commonViewModel.typedLogin.value = ui.editLogin.text.toString()
    }
}
