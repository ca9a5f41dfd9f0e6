/*
 * Builds and runs the sign-in screen that asks for a password or one-time code. onCreate reads the
 * fragment arguments and the current AuthTrack, works out which sign-in methods are valid, and
 * packs the chosen buttons, the password and OTP flags and the analytics parameters into
 * passwordScreenModel. onViewCreated then binds that model to the views, starts the avatar load
 * and attaches click listeners. createButtonAction maps each ButtonAction to one private handler,
 * which passes a new or updated track to PasswordViewModel or the domik router. onCreate must run
 * before onViewCreated, reportScreen and onSocialClick, because they all read passwordScreenModel.
 */
package com.yandex.passport.internal.ui.domik.password

import com.yandex.passport.internal.ui.domik.configuration
import com.yandex.passport.internal.ui.domik.identifier.authorizeByCookie
import com.yandex.passport.internal.ui.domik.identifier.authorizeByPassword
import com.yandex.passport.internal.ui.domik.get
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.NativeToBrowserMode
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.browser.BrowserHelper
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.MagicLinkTrack
import com.yandex.passport.internal.ui.domik.PasswordScreenModel
import com.yandex.passport.internal.ui.domik.PasswordScreenModel.ButtonAction
import com.yandex.passport.internal.ui.domik.PasswordScreenModel.ButtonModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.ValidAuthMethods
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.MainThreadTask
import kotlinx.coroutines.launch

/**
 * The generic arguments are BaseViewModel and BaseTrack, so viewModel and currentTrack are cast to
 * PasswordViewModel and AuthTrack wherever they are used; every cast assumes the screen holds an
 * AuthTrack, which is the type newInstance accepts.
 */
internal class PasswordFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /** The view model shared by the sign-in screens, which holds the keyboard visibility. */
    private val liveDataHolder: DomikViewModel
        get() = commonViewModel

    /**
     * Set once in onCreate and never reassigned; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passwordScreenModel: PasswordScreenModel

    // client used to load the avatar image
    private lateinit var imageLoadingClient: ImageRequester

    /**
     * Stays null when neither the account nor the track has an avatar URL; onDestroyView cancels
     * it when it is set.
     */
    private var avatarLoading: AsyncTask? = null

    /**
     * Usable only after onViewCreated has set it. Any earlier access throws.
     */
    lateinit var views: PasswordScreenViews

    /**
     * The component parameter is ignored; the view model comes from passportComponent() instead.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent) =
        passportComponent().newPasswordViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views = PasswordScreenViews(view)

        with(views) {
            // A track display name is shown alone with the secondary line hidden (GONE); without
            // one, the primary line shows displayLogin in the UI language, and the secondary line
            // shows the login or is hidden when the login is null.
            val displayName = primaryDisplayName
            val smallDisplayName = secondaryDisplayName
            val authTrack = currentTrack as AuthTrack
            val trackDisplayName = authTrack.displayName
            if (trackDisplayName != null) {
                displayName.text = trackDisplayName
                smallDisplayName.setVisibility(8)
            } else {
                displayName.text = authTrack.displayLogin(getString(R.string.passport_ui_language))
                val accountName = (currentTrack as AuthTrack).login
                if (accountName != null) {
                    smallDisplayName.text = accountName
                } else {
                    smallDisplayName.setVisibility(8)
                }
            }

            val avatarImage = avatarImage
            val account = (currentTrack as AuthTrack).account
            // The account's avatar is used only when it has a URL and is not marked empty. For
            // example, an account with a URL but isAvatarEmpty true falls back to the track's
            // avatarUrl, which may itself be null, and then no load starts.
            val avatarUrl =
                if (account?.avatarUrl != null && !account.isAvatarEmpty)
                    account.avatarUrl
                else
                    (currentTrack as AuthTrack).avatarUrl
            if (avatarUrl != null) {
                // The request is run off the main thread by MainThreadTask; the bitmap goes to
                // AvatarBitmapConsumer with avatarImage and failures go to
                // AvatarLoadErrorLogger.INSTANCE.
                val bitmap = imageLoadingClient.loadBitmap(avatarUrl)
                this@PasswordFragment.avatarLoading = MainThreadTask(bitmap)
                    .runAsync(AvatarBitmapConsumer(avatarImage), AvatarLoadErrorLogger.INSTANCE)
            }
            // placeholder shown until the avatar is loaded
            avatarImage.setImageResource(R.drawable.passport_next_avatar_placeholder)

            forgotPassword.setOnClickListener(ForgotPasswordClickListener(this@PasswordFragment))
            passwordEdit.addTextChangedListener(
                EditTextWatcherAdapter(
                    PasswordTextChangeListener(this@PasswordFragment)
                )
            )
            // Each optional button is set either VISIBLE with its model's text and listener or
            // GONE, so its state always matches the model. The primary button is always shown,
            // because onCreate throws rather than build a model without one.
            val screenModel = passwordScreenModel
            buttonNext.setText(screenModel.nextButton.textRes)
            buttonNext.setOnClickListener(PasswordPrimaryClickListener(this@PasswordFragment, screenModel))
            val secondButton = screenModel.secondButton
            if (secondButton != null) {
                buttonSecondNext.setVisibility(0)
                buttonSecondNext.setText(secondButton.textRes)
                buttonSecondNext.setOnClickListener(
                    PasswordSecondaryClickListener(this@PasswordFragment, screenModel)
                )
            } else {
                buttonSecondNext.setVisibility(8)
            }
            val neoPhonishRestoreButton = screenModel.neoPhonishRestoreButton
            if (neoPhonishRestoreButton != null) {
                buttonNeophonishRestore.setVisibility(0)
                buttonNeophonishRestore.setText(neoPhonishRestoreButton.textRes)
                buttonNeophonishRestore.setOnClickListener(
                    PasswordActionClickListener(this@PasswordFragment, screenModel)
                )
            } else {
                buttonNeophonishRestore.setVisibility(8)
            }
            val socialButtonModel = screenModel.socialButton
            if (socialButtonModel != null) {
                socialButton.setVisibility(0)
                socialButton.setText(socialButtonModel.textRes)
                socialButton.setIcon(socialButtonModel.iconRes)
                socialButton.setOnClickListener(
                    PasswordAltActionClickListener(this@PasswordFragment, screenModel)
                )
            } else {
                socialButton.setVisibility(8)
            }
            // A team primary environment hides the forgot-password link. OTP mode swaps the hint
            // and shows an explanatory message. When neither PASSWORD nor OTP is valid, the field
            // and the link are both hidden.
            if (screenModel.isPasswordShown) {
                if ((currentTrack as AuthTrack).properties.filter.primaryEnvironment.isTeam) {
                    forgotPassword.setVisibility(8)
                }
                if (screenModel.isOtp) {
                    passwordLayout.setHint(getString(R.string.passport_totp_placeholder))
                    passwordHint.setVisibility(8)
                    messageText.setVisibility(0)
                    val currentTrack1 = currentTrack as AuthTrack
                    val login = currentTrack1.login
                    val phoneNumber = currentTrack1.phoneNumber
                    // Both login and phone go into the message only when both are known; with a
                    // login but no phone number, the text falls back to the displayLogin-only
                    // variant.
                    val message = if (login != null && phoneNumber != null) {
                        getString(
                            R.string.passport_password_enter_text_for_phone_w_login_yakey,
                            login, phoneNumber
                        )
                    } else {
                        getString(
                            R.string.passport_password_enter_text_yakey,
                            currentTrack1.displayLogin(getString(R.string.passport_ui_language))
                        )
                    }
                    messageText.text = message
                    // The same text is announced so screen readers hear the instruction without
                    // having to focus the message.
                    view.announceForAccessibility(message)
                } else {
                    passwordLayout.setHint(getString(R.string.passport_password_enter_placeholder))
                    val message = getString(R.string.passport_enter_password)
                    view.announceForAccessibility(message)
                }
            } else {
                passwordLayout.setVisibility(8)
                forgotPassword.setVisibility(8)
            }
            // The keyboard is opened only on first creation, not after a state restore, and only
            // when the primary button is the sole action on the screen.
            if (savedInstanceState == null) {
                if (screenModel.secondButton == null && screenModel.socialButton == null && screenModel.neoPhonishRestoreButton == null) {
                    showKeyboard(passwordEdit, null)
                }
            }
            val visibilityObserver = ViewVisibilityObserver(this@PasswordFragment, screenModel)
            // When the progress experiment is on, keyboard visibility is not observed. The
            // observer is tied to viewLifecycleOwner, so it stops with this view rather than with
            // the fragment.
            if (!passportComponent().frozenExperiments.progressEnabled) {
                liveDataHolder.keyboardVisibility.observe(viewLifecycleOwner, visibilityObserver)
            }
            // The checkbox appears only when the flag is AS_CHECKBOX and BrowserHelper reports
            // that the checked browser is not the default one; the shown event is reported on each
            // view creation that meets both conditions.
            if (flagRepository[PassportFlags.nativeToBrowserExp] === NativeToBrowserMode.AS_CHECKBOX) {
                val packageManager = requireActivity().packageManager
                if (!BrowserHelper.isYandexBrowserDefault(packageManager)) {
                    nativeToBrowserCheckBox.setVisibility(0)
                    eventReporter.analyticsTracker.report(
                        AnalyticsEvents.NativeToBrowserAuthEvent.checkboxShown,
                        emptyMap()
                    )
                }
            }
            // Registered on the view lifecycle, so screenshotDisabler follows each view instance
            // rather than the fragment.
            viewLifecycleOwner.lifecycle.addObserver(screenshotDisabler)
        }
    }

    /**
     * A when expression used as a value must be exhaustive, so any new ButtonAction constant stops
     * compiling until it is mapped here.
     */
    fun createButtonAction(action: ButtonAction): () -> Unit {
        return when (action) {
            ButtonAction.PASSWORD -> ::onAuthorizeByPassword
            ButtonAction.SMS -> ::onAuthorizeBySms
            ButtonAction.MAGIC_LINK -> ::onAuthorizeByMagicLink
            ButtonAction.NEO_PHONISH_RESTORE -> ::onNeoPhonishRestore
            ButtonAction.SOCIAL -> ::onSocialClick
        }
    }

    /**
     * Only the checkbox state is saved back into currentTrack. The password goes into a local copy
     * handed to the view model, so it is never stored in currentTrack.
     */
    private fun onAuthorizeByPassword() {
        statefulReporter.reportPasswordEntered()
        val password = views.passwordEdit.text.toString()
        val isChecked = views.nativeToBrowserCheckBox.isChecked
        val track = (currentTrack as AuthTrack).withNativeToBrowserChecked(isChecked)
        currentTrack = track
        val viewModel = viewModel as PasswordViewModel
        val authTrack = track.withPassword(password)
        // without a track the authorization has to be started from scratch
        if (authTrack.trackId == null) {
            viewModel.startAuthorization(authTrack)
        } else {
            // Runs in viewModelScope, so the request continues across view recreation and is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.authorizeByPassword(authTrack)
            }
        }
    }

    /**
     * Reports the button press for whichever screen the reporter currently holds, then requests an
     * SMS for the unchanged current track.
     */
    private fun onAuthorizeBySms() {
        statefulReporter.report(
            statefulReporter.currentScreen,
            DomikStatefulReporter.Event.AUTH_BY_SMS_CODE_BUTTON_PRESSED,
            emptyMap()
        )
        (viewModel as PasswordViewModel).requestSms(currentTrack as AuthTrack)
    }

    private fun onAuthorizeByMagicLink() {
        statefulReporter.report(
            statefulReporter.currentScreen,
            DomikStatefulReporter.Event.AUTH_MAGIC_LINK_PRESSED,
            emptyMap()
        )
        val viewModel = viewModel as PasswordViewModel
        val authTrack = currentTrack as AuthTrack
        // Only properties, identifier, phone number, account type, trackId and extras are carried
        // over from the AuthTrack; every other positional argument is a fixed null, false or 0.
        viewModel.magicLinkInteraction.start(
            MagicLinkTrack(
                authTrack.properties, null, null, authTrack.identifier, authTrack.phoneNumber,
                null, null, authTrack.accountType, null, false, 0, 0,
                authTrack.trackId, authTrack.extras
            )
        )
    }

    private fun onNeoPhonishRestore() {
        val viewModel = viewModel as PasswordViewModel
        // The login is cleared on a copy before the RegTrack is built; currentTrack itself is left
        // unchanged. The password, account and source still travel with the RegOrigin
        // NEOPHONISH_RESTORE_PASSWORD.
        val authTrack = (currentTrack as AuthTrack).withLogin(null, false)
        val regOrigin = RegTrack.RegOrigin.NEOPHONISH_RESTORE_PASSWORD
        viewModel.startRegistration(
            RegTrack(
                authTrack.properties, authTrack.trackId, authTrack.identifier, authTrack.password,
                authTrack.phoneNumber, null, null, null, authTrack.country, regOrigin,
                authTrack.account, authTrack.source, null, null, false, authTrack.extras
            )
        )
    }

    private fun onSocialClick() {
        val domikRouter = passportComponent().domikRouter
        // socialConfiguration comes from the same socialProvider() result that decides in onCreate
        // whether the social button exists; the !! throws if configuration() returned null.
        val socialConfiguration = passwordScreenModel.socialConfiguration!!
        domikRouter.showSocial(true, socialConfiguration, true, null)
    }

    /**
     * The layout resource comes from the design provider rather than a fixed layout, so one
     * fragment serves every configured design.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(passportComponent().domikDesignProvider.layoutRes, container, false)

    /**
     * Only request code 102 is handled here. A result of -1 (Activity.RESULT_OK) with extras must
     * carry a Cookie under "webview-result": a missing value fails checkNotNull with
     * IllegalStateException, and a non-Cookie value fails the cast. Any other outcome is reported
     * as a cancelled password change. super runs for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val screen = DomikStatefulReporter.Screen.PASSWORD_ENTRY
        if (102 == requestCode) {
            if (resultCode == -1 && data != null && data.extras != null) {
                val cookie = checkNotNull(data.getParcelableExtra<Parcelable>("webview-result")) {
                    "webview-result is missing"
                } as Cookie

                // Copying the cookie into the arguments keeps it with the fragment, because
                // arguments survive recreation.
                requireArguments().putAll(cookie.toBundle())
                statefulReporter.report(screen, DomikStatefulReporter.Event.SUCCESS_CHANGE_PASSWORD, emptyMap())
                val viewModel = viewModel as PasswordViewModel
                val currentTrack = currentTrack as AuthTrack
                // The loading flag is set before the coroutine starts, so progress shows at once
                // rather than after the first suspension.
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch {
                    viewModel.authorizeByCookie(cookie, currentTrack)
                }
            } else {
                statefulReporter.report(screen, DomikStatefulReporter.Event.CANCEL_CHANGE_PASSWORD, emptyMap())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * While progress is shown, the secondary, restore and social buttons are disabled as well;
     * with the progress experiment on, only super reacts.
     */
    override fun showProgress(isProgress: Boolean) {
        super.showProgress(isProgress)
        if (!passportComponent().frozenExperiments.progressEnabled) {
            views.run {
                buttonSecondNext.isEnabled = !isProgress
                buttonNeophonishRestore.isEnabled = !isProgress
                socialButton.isEnabled = !isProgress
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required here; a fragment created without them throws
        // IllegalStateException.
        val arguments = checkNotNull(arguments)
        val errorCode = arguments.getParcelable<EventError>("error_code")
        if (errorCode != null) {
            (viewModel as PasswordViewModel).errors.postValue(errorCode)
        }
        // Removing the key after posting keeps a recreated fragment, whose arguments persist, from
        // showing the same error again.
        arguments.remove("error_code")
        val uidForRelogin = arguments.getParcelable<Uid>("uid_for_relogin")
        // The reporter, flags and image client must be assigned before ValidAuthMethods reads
        // flagRepository below.
        val component = DependencyContainer.get()
        statefulReporter = component.statefulReporter
        flagRepository = component.flagRepository
        imageLoadingClient = component.imageLoadingClient

        val validAuthMethods = ValidAuthMethods(currentTrack as AuthTrack, flagRepository)
        val hasPhoneNumber = (currentTrack as AuthTrack).phoneNumber != null
        val isSocialAuthEnabled = (currentTrack as AuthTrack).properties.visualProperties.isSocialAuthEnabled
        val isPasswordShown =
            validAuthMethods.contains(SocialProvider.PASSWORD) || validAuthMethods.contains(SocialProvider.OTP)
        // For example, methods {PASSWORD} give count 1 and the plain login text; {PASSWORD,
        // SMS_CODE} give the enter-with-password text plus an SMS second button.
        val isPasswordOnly = isPasswordShown && validAuthMethods.count == 1
        val nextButton = if (validAuthMethods.contains(SocialProvider.PASSWORD) || validAuthMethods.contains(SocialProvider.OTP)) {
            ButtonModel(
                if (isPasswordOnly) R.string.passport_login else R.string.passport_enter_with_password_button,
                ButtonAction.PASSWORD
            )
        } else if (validAuthMethods.contains(SocialProvider.MAGIC_LINK)) {
            ButtonModel(R.string.passport_login_magiclink_button, ButtonAction.MAGIC_LINK)
        } else if (validAuthMethods.contains(SocialProvider.SMS_CODE)) {
            ButtonModel(R.string.passport_auth_by_sms_button, ButtonAction.SMS)
        } else {
            // Reached only when none of PASSWORD, OTP, MAGIC_LINK or SMS_CODE is valid, so
            // creating the screen then crashes.
            throw RuntimeException("nextButton should not be null")
        }
        // The magic-link second button requires a shown password field, since without one the
        // magic link already holds the primary button. For example, {MAGIC_LINK, SMS_CODE} gives a
        // magic-link primary button and an SMS second button.
        val secondButton = if (isPasswordShown && validAuthMethods.contains(SocialProvider.MAGIC_LINK)) {
            ButtonModel(R.string.passport_login_magiclink_button, ButtonAction.MAGIC_LINK)
        } else if (validAuthMethods.contains(SocialProvider.SMS_CODE)) {
            ButtonModel(R.string.passport_auth_by_sms_button, ButtonAction.SMS)
        } else {
            null
        }
        val socialProvider = validAuthMethods.socialProvider()
        // The social button appears only when there is no second button, a provider exists, and
        // the visual properties enable social sign-in.
        val social = if (secondButton == null && socialProvider != null && isSocialAuthEnabled) {
            ButtonModel(socialProvider.textRes, ButtonAction.SOCIAL, socialProvider.iconRes)
        } else {
            null
        }
        // The restore button replaces SMS sign-in: it appears only when SMS_CODE is not valid but
        // the track knows a phone number.
        val neophonishRestoreButton = if (!validAuthMethods.contains(SocialProvider.SMS_CODE) && hasPhoneNumber) {
            ButtonModel(R.string.passport_password_neophonish_restore, ButtonAction.NEO_PHONISH_RESTORE)
        } else {
            null
        }
        val isOtp = validAuthMethods.contains(SocialProvider.OTP)
        val socialConfiguration = socialProvider?.configuration()
        // These parameters reach analytics through reportScreen. Each value is "1" except the
        // social entry, which holds the provider code; social_button_showed is recorded whenever a
        // provider exists, even when the button itself is hidden.
        val linkedHashMap = LinkedHashMap<String, String>()
        if (validAuthMethods.contains(SocialProvider.SMS_CODE)) {
            linkedHashMap["auth_by_sms_code_button_showed"] = "1"
        }
        if (validAuthMethods.contains(SocialProvider.MAGIC_LINK)) {
            linkedHashMap["magic_link_button_showed"] = "1"
        }
        if (!validAuthMethods.contains(SocialProvider.SMS_CODE) && hasPhoneNumber) {
            linkedHashMap["neophonish_button_showed"] = "1"
        }
        val shownSocialProvider = validAuthMethods.socialProvider()
        if (shownSocialProvider != null) {
            linkedHashMap["social_button_showed"] = shownSocialProvider.code
        }
        passwordScreenModel = PasswordScreenModel(
            nextButton, secondButton, social,
            neophonishRestoreButton, isPasswordShown,
            isOtp, socialConfiguration, linkedHashMap
        )
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Cancelled before super destroys the view, since the load was started for this view's
        // avatarImage.
        avatarLoading?.cancel()
        super.onDestroyView()
    }

    override fun reportScreen() {
        // Reports with the parameters fixed in onCreate, so they reflect the available methods,
        // not what the user has tapped.
        statefulReporter.reportScreen(DomikStatefulReporter.Screen.PASSWORD_ENTRY, passwordScreenModel.analyticsParams)
    }

    override fun getScreenName() = DomikStatefulReporter.Screen.PASSWORD_ENTRY

    /**
     * Returns true only for these three codes.
     */
    override fun isErrorHandled(errorCode: String) =
        errorCode == "password.not_matched" || errorCode == "password.empty" ||
            errorCode == "action.required_external_or_native"

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        /**
         * The canonical name is non-null for this named class, so the !! cannot throw;
         * FRAGMENT_TAG holds the same string.
         */
        @JvmField
        val TAG: String = PasswordFragment::class.java.canonicalName!!
        val FRAGMENT_TAG: String = TAG

        fun newInstance(
            currentTrack: AuthTrack,
            uidForRelogin: Uid?,
            isAccountChangingAllowed: Boolean,
            errorCode: EventError?
        ): PasswordFragment {
            // The keys written here are the ones onCreate reads. A null errorCode is stored as
            // null, and onCreate then posts nothing.
            val newInstanceWith = newInstanceWith(currentTrack) { PasswordFragment() } as PasswordFragment
            val arguments = checkNotNull(newInstanceWith.arguments)
            arguments.putParcelable("error_code", errorCode)
            arguments.putParcelable("uid_for_relogin", uidForRelogin)
            arguments.putBoolean("is_account_changing_allowed", isAccountChangingAllowed)
            return newInstanceWith
        }
    }
}
