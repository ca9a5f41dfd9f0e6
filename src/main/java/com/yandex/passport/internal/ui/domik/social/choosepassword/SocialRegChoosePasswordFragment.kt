/*
 * Shows the password step of social registration. Submitting a password starts social auth with
 * the track's login and that password. Its generic types are the broad base ones, so the view
 * model and track are cast to their social types at each use.
 */
package com.yandex.passport.internal.ui.domik.social.choosepassword

import androidx.fragment.app.Fragment
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.choosepassword.BaseChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import java.util.concurrent.Callable

/**
 * With `BaseTrack` as the declared track type, the `track` field must be cast to
 * `SocialRegistrationTrack` before its login is read.
 */
class SocialRegChoosePasswordFragment : BaseChoosePasswordFragment<BaseDomikViewModel, BaseTrack>() {
    companion object {
        @JvmField
        val TAG: String = SocialRegChoosePasswordFragment::class.java.canonicalName!!

        /** Makes the screen for a track, as the records of the social registration router take it. */
        val FACTORY: (SocialRegistrationTrack) -> Callable<Fragment> = { track ->
            Callable { BaseDomikFragment.baseNewInstance(track, Callable { SocialRegChoosePasswordFragment() }) }
        }
    }

    /**
     * As on the login screen, the passed `component` is ignored in favour of `getComponent()`.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseDomikViewModel {
        return getComponent().newSocialRegChoosePasswordViewModel()
    }

    override fun getStatefulType() = DomikStatefulReporter.Screen.SOCIAL_REG_CHOOSE_PASSWORD

    /**
     * The login was set on the track by the login screen's `withLogin` before this screen was
     * pushed. A cast failure here means the screen was built with a different track type.
     */
    override fun submitPassword(password: String) {
        (viewModel as SocialRegChoosePasswordViewModel).passwordInteraction.startSocialAuth(track as SocialRegistrationTrack, (track as SocialRegistrationTrack).login, password)
    }
}
