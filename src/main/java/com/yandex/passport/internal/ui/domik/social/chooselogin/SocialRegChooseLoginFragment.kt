/*
 * Drives the social-registration login screen: when a login is submitted, it either starts account
 * creation right away or moves on to a password screen. The login is first applied to the
 * registration track. If the track carries a music registration track, the view model's social
 * auth interaction runs with the track's existing password. Otherwise a password outcome is
 * reported and a back-stack record is posted to the social registration router.
 */
package com.yandex.passport.internal.ui.domik.social.chooselogin

import androidx.fragment.app.Fragment
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegOutcome
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.chooselogin.BaseChooseLoginFragment
import com.yandex.passport.internal.ui.domik.social.ChoosePasswordFragmentFactory
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment
import java.util.concurrent.Callable

internal class SocialRegChooseLoginFragment : BaseChooseLoginFragment<SocialRegChooseLoginViewModel, SocialRegistrationTrack>() {
    companion object {
        @JvmField
        val TAG: String = SocialRegChooseLoginFragment::class.java.canonicalName!!

        /** Makes the screen for a track, as the records of the social registration router take it. */
        val FACTORY: (SocialRegistrationTrack) -> Callable<Fragment> = { track ->
            Callable { BaseDomikFragment.baseNewInstance(track, Callable { SocialRegChooseLoginFragment() }) }
        }
    }

    /**
     * The `component` argument is not used; the view model comes from `getComponent()` instead.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): SocialRegChooseLoginViewModel {
        return getComponent().newSocialRegChooseLoginViewModel()
    }

    /**
     * Names this screen to the stateful reporter, which tags events such as the password outcome
     * below.
     */
    override fun getStatefulType() = DomikStatefulReporter.Screen.SOCIAL_REG_CHOOSE_LOGIN

    /**
     * The `track` field stays as it was; only `loginTrack` carries the new login, and it is what
     * both branches pass on.
     */
    override fun submitLogin(login: String) {
        val loginTrack = (track as SocialRegistrationTrack).withLogin(login)
        val musicRegistrationTrack = (track as SocialRegistrationTrack).musicRegistrationTrack
        // A non-null music registration track is the only thing that chooses the direct path;
        // there the password is read from the track as it stands.
        if (musicRegistrationTrack != null) {
            // Сразу запускаем регистрацию, минуя экран выбора пароля
            (viewModel as SocialRegChooseLoginViewModel).loginInteraction.startSocialAuth(loginTrack, login, (track as SocialRegistrationTrack).password)
        } else {
            // Иначе идем в стандартный Д на ввод пароля
            statefulReporter.reportEvent(RegOutcome.password)
            // The screen change goes through the social registration router's holder rather than a
            // direct fragment transaction. `postValue` lets the record be delivered on the main
            // thread later.
            val socialRegRouter = getComponent().getSocialRegRouter()
            // The trailing `true` is in the position the phone screen names `addToBackStack`, so
            // the password screen is pushed on top of this one.
            socialRegRouter.routerHolder.showFragmentEvent.postValue(
                BackStackRecord(
                    ChoosePasswordFragmentFactory(loginTrack) as Callable<Fragment>,
                    SocialRegChoosePasswordFragment.TAG,
                    true
                )
            )
        }
    }

}
