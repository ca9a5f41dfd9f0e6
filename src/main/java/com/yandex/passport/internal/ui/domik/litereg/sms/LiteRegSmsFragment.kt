/*
 * Shows the SMS-code step of lite registration on top of the shared SMS screen, and adds a skip
 * item to the options menu. The view model comes from the domik component. Skipping hands the
 * current registration track straight to that view model's login interaction. Skip is offered only
 * while the track's user info does not mark the phone as required. Menu creation, item selection
 * and view binding all go through one SkipMenuController.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase
import com.yandex.passport.internal.ui.domik.litereg.SkipMenuController

internal class LiteRegSmsFragment : DomikSmsFragmentBase() {

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        /**
         * Fully qualified class name; the !! throws on first use of the companion if the class has
         * no canonical name.
         */
        val TAG: String = LiteRegSmsFragment::class.java.canonicalName!!
    }

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_REG_SMSCODE

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return getDomikComponent().newLiteRegSmsViewModel()
    }

    /**
     * Built when the fragment is constructed, but the lambdas read viewModel and currentTrack only
     * when called, so by then the view model must exist and the track must be
     * DomikRegistrationParams. isSkipAllowed throws if the track's userInfo is null.
     */
    private val menuHelper = SkipMenuController(
        skipAction = {
            (viewModel as LiteRegSmsViewModel).registerLiteInteraction.authenticate(currentTrack as DomikRegistrationParams)
        },
        isSkipAllowed = {
            (currentTrack as DomikRegistrationParams).userInfo!!.phoneRequirement != FieldError.REQUIRED
        },
        reportSkip = {
            statefulReporter.reportScreen(DomikStatefulReporter.Screen.LITE_REG_SMSCODE)
        }
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuHelper.inflateMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return menuHelper.onMenuItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is bound to each newly created view, after the base SMS screen has set it
        // up.
        menuHelper.bindView(view)
    }
}
