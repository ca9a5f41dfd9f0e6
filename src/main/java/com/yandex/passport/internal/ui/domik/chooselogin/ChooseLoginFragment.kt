package com.yandex.passport.internal.ui.domik.chooselogin

import java.util.concurrent.Callable
import androidx.fragment.app.Fragment
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.LoginChoice
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.ChoosePasswordFragmentFactory
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordFragment

/**
 * The registration-flow version of the login screen. A confirmed login is copied into the
 * RegTrack, the choice is reported, and the password screen is requested next.
 */
internal class ChooseLoginFragment : BaseChooseLoginFragment<ChooseLoginViewModel, RegTrack>() {

    /**
     * The component parameter is not used here. The view model comes from the domik component
     * instead.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): ChooseLoginViewModel {
        return getDomikComponent().newChooseLoginViewModel()
    }

    override fun getReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.CHOOSE_LOGIN
    }

    override fun submitLogin(login: String) {
        val viewModel = this.viewModel
        // withLogin returns the track that goes to the next screen. The currentTrack field is not
        // reassigned here.
        val regTrack = currentTrack.withLogin(login)
        val reporter = viewModel.statefulReporter
        reporter.reportEvent(LoginChoice.loginChosen)
        val router = viewModel.regRouter
        // The record is posted to the common view model shared through the router. The
        // BackStackRecord gets a factory bound to the updated track and the password screen's tag.
        router.commonViewModel.showFragmentEvent.postValue(
            BackStackRecord(
                ChoosePasswordFragmentFactory(regTrack) as Callable<Fragment>,
                ChoosePasswordFragment.TAG,
                true
            )
        )
    }

    companion object {
        /**
         * This is the class's canonical name, which other code can use to find this fragment's
         * entry.
         */
        val TAG: String = ChooseLoginFragment::class.java.canonicalName!!
    }
}
