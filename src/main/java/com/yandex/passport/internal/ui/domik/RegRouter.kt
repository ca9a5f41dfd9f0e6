package com.yandex.passport.internal.ui.domik

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.base.BackStackRecord
import java.util.concurrent.Callable

/**
 * Moves a registration on from one step to the next: phone number, confirmation by SMS or call,
 * name, account suggestions. It posts each screen to [commonViewModel], whose host shows it.
 */
class RegRouter internal constructor(
    @JvmField val commonViewModel: DomikViewModel,
    private val flagRepository: FlagResolverChain,
) {

    /** The shared state of the flow and its screen stack, under the names the screens use. */
    @JvmField
    val domikViewModel: DomikViewModel = commonViewModel

    /** The flags the registration screens read through the router. */
    val featureFlagResolver: FlagResolverChain get() = flagRepository

    @JvmField
    val navigationHost = NavigationHost(commonViewModel.showFragmentEvent)

    class NavigationHost(@JvmField val navigation: MutableLiveData<BackStackRecord>)

    private fun show(factory: Callable<*>, tag: String, isRoot: Boolean) {
        @Suppress("UNCHECKED_CAST")
        commonViewModel.showFragmentEvent.postValue(BackStackRecord(factory as Callable<Fragment>, tag, isRoot))
    }

    fun showPhoneRegistration(regTrack: RegTrack, isRoot: Boolean = false) =
        show(PhoneNumberFragmentFactory(regTrack), PHONE_TAG, isRoot)

    fun showCallConfirmation(regTrack: RegTrack, result: SmsResult) =
        show(CallConfirmFragmentFactory(regTrack, result), CALL_TAG, false)

    fun showCallRegistration(regTrack: RegTrack, result: SmsResult) = showCallConfirmation(regTrack, result)

    fun showSmsConfirmation(regTrack: RegTrack, result: SmsResult, isRoot: Boolean = false) =
        show(SmsFragmentFactory(regTrack, result), SMS_TAG, isRoot)

    fun showSmsSent(regTrack: RegTrack, result: SmsResult, isRoot: Boolean = false) = showSmsConfirmation(regTrack, result, isRoot)

    fun showSmsCode(regTrack: RegTrack, result: SmsResult) = showSmsConfirmation(regTrack, result, false)

    fun showSmsRegistration(regTrack: RegTrack, result: SmsResult, isRoot: Boolean) = showSmsConfirmation(regTrack, result, isRoot)

    fun handleSmsResult(regTrack: RegTrack, result: SmsResult, isRoot: Boolean) = showSmsConfirmation(regTrack, result, isRoot)

    /** After the phone is confirmed the registration asks for the name. */
    fun showAfterPhoneConfirmed(regTrack: RegTrack, isRoot: Boolean) = showUsername(regTrack, isRoot)

    fun showPhoneConfirmed(regTrack: RegTrack) = showAfterPhoneConfirmed(regTrack, false)

    fun showUsername(regTrack: RegTrack, isRoot: Boolean) = show(UsernameFragmentFactory(regTrack), USERNAME_TAG, isRoot)

    /**
     * Shows the accounts that the phone already has. With none to show and no way to register,
     * [onNoAuthMethods] is called; with none to show, the registration goes on to the login.
     */
    fun showSuggestions(
        regTrack: RegTrack,
        suggestions: AuthResponse,
        registration: Any?,
        authorize: Any?,
        onNoAuthMethods: () -> Unit,
        isRoot: Boolean,
    ) {
        when {
            suggestions.accounts.isNotEmpty() -> show(SuggestionsFragmentFactory(regTrack, suggestions), SUGGESTIONS_TAG, isRoot)
            suggestions.authMethods.isEmpty() && registration == null -> onNoAuthMethods()
            else -> show(ChooseLoginFragmentFactory(regTrack), CHOOSE_LOGIN_TAG, isRoot)
        }
    }

    /** "Create a new account" on the suggestions screen: the registration goes on to the login. */
    fun startRegistration(regTrack: RegTrack, suggestions: AuthResponse, transferData: Any?, onNoAuthMethods: () -> Unit) {
        if (suggestions.authMethods.isEmpty() && suggestions.accounts.isEmpty()) {
            onNoAuthMethods()
        } else {
            show(ChooseLoginFragmentFactory(regTrack), CHOOSE_LOGIN_TAG, false)
        }
    }

    private companion object {
        const val PHONE_TAG = "com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment"
        const val CALL_TAG = "com.yandex.passport.internal.ui.domik.call.CallConfirmFragment"
        const val SMS_TAG = "com.yandex.passport.internal.ui.domik.sms.SmsCodeEntryFragment"
        const val USERNAME_TAG = "com.yandex.passport.internal.ui.domik.username.UsernameFragment"
        const val SUGGESTIONS_TAG = "com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment"
        const val CHOOSE_LOGIN_TAG = "com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment"
    }
}
