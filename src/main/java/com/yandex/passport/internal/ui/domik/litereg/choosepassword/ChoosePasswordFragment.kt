/*
 * Shows the password step of the lite registration. A non-empty password is copied into the track
 * and sent through the view model's registration interaction, while an empty one shows an error
 * instead. A skip is offered unless the password is required, and it sends the track without a
 * password. The view model decides where a success or failure leads.
 */
package com.yandex.passport.internal.ui.domik.litereg.choosepassword

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.choosepassword.BaseChoosePasswordFragment
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.litereg.SkipMenuController

internal class ChoosePasswordFragment : BaseChoosePasswordFragment<BaseDomikViewModel, BaseTrack>() {

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        /**
         * This is a named top-level class, so its canonical name exists and the non-null assertion
         * holds.
         */
        val tag: String = ChoosePasswordFragment::class.java.canonicalName!!
    }

    /**
     * The lambdas read viewModel and currentTrack only when they are called, so the controller can
     * be built with the fragment before either is set.
     */
    private val skipMenuController = SkipMenuController(
        skipAction = {
            (viewModel as ChoosePasswordViewModel).liteRegInteraction.authenticate(currentTrack as DomikRegistrationParams)
        },
        isSkipAllowed = {
            (currentTrack as DomikRegistrationParams).liteInfo!!.passwordRequirement != FieldError.REQUIRED
        },
        reportSkip = {
            statefulReporter.reportSkip(DomikStatefulReporter.Screen.LITE_REG_PASSWORD)
        }
    )

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseDomikViewModel {
        return getDomikComponent().newLiteRegChoosePasswordViewModel()
    }

    override fun getStatefulType(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.LITE_REG_PASSWORD

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        skipMenuController.inflateMenu(menu, inflater)
    }

    override fun submitPassword(password: String) {
        when {
            // An empty password is never sent, and the error keeps the user on this screen.
            password.isEmpty() -> {
                showError(ErrorCode("password.empty"))
            }
            else -> {
                (viewModel as ChoosePasswordViewModel).liteRegInteraction.authenticate((currentTrack as DomikRegistrationParams).copy(password = password))
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean = skipMenuController.onMenuItemSelected(menuItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skipMenuController.bindView(view)
    }
}
