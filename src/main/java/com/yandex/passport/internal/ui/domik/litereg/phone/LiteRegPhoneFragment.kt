/*
 * Runs the lite registration phone step. The typed phone number is copied into the registration
 * track and handed to the view model to request an SMS code. A skip menu item, wired through
 * SkipMenuController, logs in on the unchanged track instead. Skipping is offered only while the
 * track's user info does not mark the phone as required.
 */
package com.yandex.passport.internal.ui.domik.litereg.phone

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.bradenix.network.setTextOrResource
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.common.PhoneNumberAutoFillFragment
import com.yandex.passport.internal.ui.domik.litereg.SkipMenuController

internal class LiteRegPhoneFragment :
    PhoneNumberAutoFillFragment<LiteRegPhoneNumberViewModel, DomikRegistrationParams>() {
    /**
     * The callbacks read viewModel and currentTrack only when the menu invokes them, so they only
     * run once the fragment is set up. Skip passes authenticate the track as it stands, with no
     * typed number. isSkipAllowed expects userInfo to be set.
     */
    private val menuDelegate = SkipMenuController(
        skipAction = { viewModel.registerLiteInteraction.authenticate(currentTrack as DomikRegistrationParams) },
        isSkipAllowed = {
            (currentTrack as DomikRegistrationParams).userInfo!!.phoneRequirement != FieldError.REQUIRED
        },
        reportSkip = {
            statefulReporter.reportSkip(DomikStatefulReporter.Screen.LITE_REG_PHONE)
        }
    )

    override fun createViewModel(component: PassportProcessGlobalComponent): LiteRegPhoneNumberViewModel {
        return getDomikComponent().newLiteRegPhoneNumberViewModel()
    }

    override fun getStatefulType(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.LITE_REG_PHONE

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuDelegate.inflateMenu(menu, inflater)
    }

    override fun onPhoneNumberFilled() {
        val phoneNumber = phoneNumberInput.text.toString()
        // Only a copy of the track carries the typed number, so currentTrack itself is left
        // unchanged by this request.
        viewModel.requestSms((currentTrack as DomikRegistrationParams).copy(phoneNumber = phoneNumber))
    }

    override fun isKeyboardAutoShow(): Boolean = true

    /**
     * Every error code is treated as a valid login on this screen.
     */
    override fun isValidLogin(errorCode: String): Boolean = true

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return menuDelegate.onMenuItemSelected(menuItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val socialProperties =
            (currentTrack as DomikRegistrationParams).properties.socialRegistrationProperties
        // messageView takes the social registration message, with
        // passport_social_reg_default_message given as the fallback resource.
        setTextOrResource(
            messageView,
            socialProperties.message,
            R.string.passport_social_reg_default_message
        )
        // Runs after super.onViewCreated so the skip menu binds to the fully prepared view.
        menuDelegate.bindView(view)
    }

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        /**
         * Fixed tag equal to the class's fully qualified name.
         */
        @JvmField
        val TAG: String = LiteRegPhoneFragment::class.java.canonicalName!!
    }
}
