/*
 * Shows the name step of lite registration. submitName checks both names, copies them into the
 * registration track and hands that track to LiteRegFlow with the view model's login interaction.
 * A SkipMenuController adds a skip item that authenticates the unchanged track; skip is offered
 * only when the track's user info does not require a name. When turbo-auth parameters carry a
 * name, the fields are prefilled; otherwise accessibility focus moves to the screen. The options
 * menu is enabled in onCreate, and menu creation, selection and view binding go through the
 * controller.
 */
package com.yandex.passport.internal.ui.domik.litereg.username

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.UsernameRegistrationEvent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.common.CommonDomikBaseFragment
import com.yandex.passport.internal.ui.domik.litereg.SkipMenuController

internal class LiteRegUsernameFragment : CommonDomikBaseFragment() {

    companion object {
        /** The companion under the name the Java listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this

        val TAG: String = LiteRegUsernameFragment::class.java.canonicalName!!
    }

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_REG_USERNAME

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return getDomikComponent().newLiteRegUsernameInputViewModel()
    }

    /**
     * Skip authenticates the track as it stands, so names typed on this screen are not sent.
     * isSkipAllowed asserts userInfo is non-null and throws for a track without it.
     */
    private val menuHelper = SkipMenuController(
        skipAction = {
            (viewModel as LiteRegUsernameViewModel).registerLiteInteraction.authenticate(currentTrack as DomikRegistrationParams)
        },
        isSkipAllowed = {
            (currentTrack as DomikRegistrationParams).userInfo!!.nameRequirement != FieldError.REQUIRED
        },
        reportSkip = {
            statefulReporter.reportScreen(DomikStatefulReporter.Screen.LITE_REG_USERNAME)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, Android does not call onCreateOptionsMenu for the fragment, and the
        // skip item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuHelper.inflateMenu(menu, inflater)
    }

    /**
     * The first name is checked before the last name, so only one error is posted. For example,
     * ("", "") posts first_name.empty and ("Ann", "") posts last_name.empty. Only empty strings
     * are rejected; whitespace-only names pass this check.
     */
    override fun submitName(firstName: String, lastName: String) {
        val vm = viewModel as LiteRegUsernameViewModel
        val track = currentTrack as DomikRegistrationParams
        when {
            firstName.isEmpty() -> vm.errors.postValue(ErrorCode("first_name.empty"))
            lastName.isEmpty() -> vm.errors.postValue(ErrorCode("last_name.empty"))
            else -> {
                vm.statefulReporter.report(UsernameRegistrationEvent.usernameInput)
                // copy leaves currentTrack unchanged. The router receives a new track carrying
                // both names, plus the interaction that can finish registration.
                vm.liteRegRouter.routeTrack(
                    track.copy(firstName = firstName, lastName = lastName),
                    vm.registerLiteInteraction
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return menuHelper.onMenuItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (currentTrack as DomikRegistrationParams).properties.turboAuthParams?.let {
            getFirstNameEditText().setText(it.firstName)
            getLastNameEditText().setText(it.lastName)
            requestFocusOnName()
        } ?: accessibilityTarget?.apply {
            // No prefilled name: move accessibility focus to the screen
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            // Sending the focused event after the action lets accessibility services announce the
            // newly focused view.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        // Bound after prefill and focus handling, on every view creation.
        menuHelper.bindView(view)
    }
}
