package com.yandex.passport.internal.ui.domik

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.social.SocialFragment
import java.util.concurrent.Callable

/**
 * Moves the sign-in flow on: it posts the next screen to [commonViewModel], whose host activity
 * shows it, or ends the flow with a result. Every "finish" member below ends the flow with the
 * result it is given; the screens call it under the name of their step.
 */
class DomikRouter internal constructor(
    private val context: Context,
    @JvmField val commonViewModel: DomikViewModel,
    private val flagRepository: FlagResolverChain,
    @JvmField val loginProperties: LoginProperties,
    private val statefulReporter: DomikStatefulReporter,
    private val masterAccounts: AccountList,
    private val eventReporter: EventReporter2,
    private val appContextHelper: AppContextHelper,
) {

    /** The properties a new track of this flow starts from. */
    @JvmField
    val environment: LoginProperties = loginProperties

    /** What the user chose for the mailing check box on the screens so far. */
    @JvmField
    val unsubscribeMailingHolder = UnsubscribeMailingHolder()

    /** The screen stack of the host, under the name the binding screens post to. */
    @JvmField
    val navigation = Navigation(commonViewModel.showFragmentEvent)

    class Navigation(@JvmField val backStack: MutableLiveData<BackStackRecord>)

    class UnsubscribeMailingHolder {
        var status: UnsubscribeMailingStatus = UnsubscribeMailingStatus.NOT_SHOWED
            private set

        fun update(newStatus: UnsubscribeMailingStatus) {
            status = status.merge(newStatus)
        }
    }

    private fun show(factory: Callable<*>, tag: String, isRoot: Boolean) {
        @Suppress("UNCHECKED_CAST")
        commonViewModel.showFragmentEvent.postValue(BackStackRecord(factory as Callable<androidx.fragment.app.Fragment>, tag, isRoot))
    }

    /** Ends the flow: the host finishes with [result]. */
    private fun finishFlow(result: DomikResult) {
        commonViewModel.finishEvent.postValue(result)
    }

    fun showPortalAuth(isRoot: Boolean) = show(IdentifierFragmentCallable(this), IDENTIFIER_TAG, isRoot)

    fun showTurboAuth(isRoot: Boolean) = show(TurboFragmentCallable(this), TURBO_TAG, isRoot)

    /** The SAML single sign-on of the organisation whose sign-in page is [authUrl]. */
    fun showSamlSso(authUrl: String) = show(SamlSsoFragmentFactory(this, authUrl), SamlSsoFragment.TAG, true)

    /** Binds a phone number to the account of [domikResult]; the flow ends with that result. */
    fun showBindPhone(domikResult: DomikResult) =
        show(BindPhoneFragmentCallable(loginProperties, domikResult, false), BIND_PHONE_TAG, true)

    fun relogin(account: MasterAccount?, isAutoLogin: Boolean, isAccountChanging: Boolean, isAccountChangingAllowed: Boolean) {
        val login = account?.login ?: ""
        show(
            ReloginFragmentFactory(this, login, isAutoLogin, account, isAccountChanging, isAccountChangingAllowed),
            RELOGIN_TAG,
            true
        )
    }

    fun openRegTrack(regTrack: RegTrack, isRoot: Boolean = false) =
        show(PhoneNumberFragmentFactory(regTrack), PHONE_TAG, isRoot)

    fun showRegistration(authTrack: AuthTrack, isRoot: Boolean) =
        openRegTrack(RegTrack.fromAuthTrack(authTrack, RegTrack.RegOrigin.REGISTRATION), isRoot)

    /** After a sign-in by password: the flow ends with its result. */
    fun startRegFlowOrAccountPicker(authTrack: AuthTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun showLiteRegistration(authTrack: AuthTrack, isRoot: Boolean) =
        show(LiteRegistrationAccountFragmentFactory(authTrack), LITE_REGISTRATION_TAG, isRoot)

    fun openLiteRegistration(authTrack: AuthTrack, isRoot: Boolean) = showLiteRegistration(authTrack, isRoot)

    /** Starts the social sign-in of [configuration] (again to [masterAccount], when given) on its own screen. */
    fun startSocialAuth(isRoot: Boolean, configuration: SocialConfiguration, canGoBack: Boolean, masterAccount: MasterAccount?) =
        show(Callable { SocialFragment.newInstance(loginProperties, configuration, masterAccount) }, SocialFragment.TAG, isRoot)

    fun showSocial(isRoot: Boolean, configuration: SocialConfiguration, canGoBack: Boolean, masterAccount: MasterAccount?) =
        startSocialAuth(isRoot, configuration, canGoBack, masterAccount)

    fun openSocialAuth(isRoot: Boolean, configuration: SocialConfiguration) = startSocialAuth(isRoot, configuration, true, null)

    fun showSocialAuth(isRoot: Boolean, configuration: SocialConfiguration) = startSocialAuth(isRoot, configuration, true, null)

    /** Starts the social sign-in through the first social network the backend offers for [authTrack]. */
    fun showSocialAuth(isRoot: Boolean, authTrack: AuthTrack) {
        authTrack.authMethods?.firstOrNull { it.isSocialAuth }?.configuration()?.let { startSocialAuth(isRoot, it, true, null) }
    }

    fun openSocialAuth(isRoot: Boolean, authTrack: AuthTrack) = showSocialAuth(isRoot, authTrack)

    fun showSocialAuth(isRoot: Boolean, configuration: SocialConfiguration, canGoBack: Boolean, masterAccount: MasterAccount?) =
        startSocialAuth(isRoot, configuration, canGoBack, masterAccount)

    /** Shows the error held in [DomikViewModel.eventError] on the current screen. */
    fun showErrorScreen(isRoot: Boolean) {
        val error = commonViewModel.eventError ?: return
        commonViewModel.errors.postValue(error)
    }

    fun route(track: AuthTrack?, domikArguments: DomikResult) = finishFlow(domikArguments)

    fun finishRegistration(regTrack: BaseTrack, domikResult: DomikResult, isRelogin: Boolean = false) = finishFlow(domikResult)

    fun skipSocialRegistration(track: SocialRegistrationTrack) =
        finishFlow(DomikResult.create(track.masterAccount, null, track.loginAction))

    fun finishPhoneBinding(track: BindPhoneTrack) = commonViewModel.finishEvent.postValue(track)

    fun finishBind(track: BindPhoneTrack) = finishPhoneBinding(track)

    fun finishPhonishAuth(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun finishNeoPhonishAuth(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun routeToResult(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun routeToAuthResult(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun routeToDomikResult(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun processLoginResult(regTrack: RegTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun routeSuccess(track: BaseTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun finish(authTrack: AuthTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun finishWithResult(domikResult: DomikResult, authTrack: AuthTrack, isRelogin: Boolean) = finishFlow(domikResult)

    fun finishAuth(domikResult: DomikResult, authTrack: AuthTrack, isRelogin: Boolean) = finishFlow(domikResult)

    /** A sign-in by a one-time code finished with [domikResult]. */
    fun onAuthSuccess(authTrack: AuthTrack, domikResult: DomikResult) = finishFlow(domikResult)

    fun handleResult(domikResult: DomikResult, track: BaseTrack, isRelogin: Boolean) = finishFlow(domikResult)

    fun showResult(track: BaseTrack, domikResult: DomikResult, isRelogin: Boolean) = finishFlow(domikResult)

    companion object {
        private const val IDENTIFIER_TAG = "com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment"
        private const val TURBO_TAG = "com.yandex.passport.internal.ui.domik.turbo.TurboAuthFragment"
        private const val RELOGIN_TAG = "com.yandex.passport.internal.ui.domik.relogin.ReloginFragment"
        private const val PHONE_TAG = "com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment"
        private const val BIND_PHONE_TAG = "com.yandex.passport.internal.ui.bind_phone.phone_number.PhoneNumberFragment"
        private const val LITE_REGISTRATION_TAG = "com.yandex.passport.internal.ui.domik.lite.LiteRegistrationFragment"

        /** The call form of [finishRegistration] with a mask of defaulted arguments (4: the flag). */
        @JvmStatic
        fun finishRegistration(router: DomikRouter, regTrack: RegTrack, domikResult: DomikResult, isRelogin: Boolean, mask: Int) =
            router.finishRegistration(regTrack, domikResult, if (mask and 4 != 0) false else isRelogin)

        /** The call form of [openRegTrack] with a mask of defaulted arguments (2: isRoot). */
        @JvmStatic
        @JvmName("openRegTrack\$default")
        fun openRegTrackDefault(router: DomikRouter, regTrack: RegTrack, isRoot: Boolean, mask: Int) =
            router.openRegTrack(regTrack, if (mask and 2 != 0) false else isRoot)
    }
}
