/*
 * Runs the registration step where the user picks a login and password. onViewCreated decides
 * whether the legal text and the unsubscribe-mailing checkbox are shown. On submit, the checkbox's
 * visibility and state are written into the RegTrack along with the login and password. A
 * FullRegistrationTask then starts on the view model's registration interaction, with progress
 * shown first. The checkbox is bound in onViewCreated, so submitLoginPassword must not run before
 * that.
 */
package com.yandex.passport.internal.ui.domik.password_creation

import com.yandex.passport.internal.ui.domik.addTask
import com.yandex.passport.internal.ui.domik.showProgressData
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.interaction.FullRegistrationTask
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import com.yandex.passport.internal.ui.domik.common.BaseLoginPasswordFragment
import com.yandex.passport.legacy.async.Task

internal class PasswordCreationFragment : BaseLoginPasswordFragment<PasswordCreationViewModel, RegTrack>() {

    /**
     * lateinit, so reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun createViewModel(component: PassportProcessGlobalComponent): PasswordCreationViewModel {
        // The view model comes from the domik component; the process-global component passed in is
        // not used.
        return getDomikComponent().newPasswordCreationViewModel()
    }

    override fun getStatefulType() = DomikStatefulReporter.Screen.PASSWORD_CREATION

    override fun submitLoginPassword(login: String?, password: String?) {
        // The when branches are checked in order, so a hidden box's checked flag is ignored.
        // Example: if the flag is off, the box is GONE and the result is NOT_SHOWED. If the box is
        // visible and left unticked, the result is SHOWED_UNCHECKED.
        val track = (regTrack as RegTrack).withUnsubscribeMailingStatus(
            when {
                checkBoxUnsubscribeMailing.visibility != View.VISIBLE -> UnsubscribeMailingStatus.NOT_SHOWED
                checkBoxUnsubscribeMailing.isChecked -> UnsubscribeMailingStatus.SHOWED_CHECKED
                else -> UnsubscribeMailingStatus.SHOWED_UNCHECKED
            }
        ).withLogin(login).withPassword(password)
        val interaction = (viewModel as PasswordCreationViewModel).registrationInteraction
        // Progress is switched on before the task is queued. Task.executeAsync starts
        // FullRegistrationTask, which receives the interaction as well as the finished track.
        interaction.showProgressData.postValue(true)
        interaction.addTask(Task.executeAsync(FullRegistrationTask(interaction, track)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val legalTextView = view.findViewById<TextView>(R.id.text_legal)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)

        // The legal text shows only when the track says the user has not modified the suggested
        // login.
        legalTextView.visibility = if ((regTrack as RegTrack).loginModifiedByUser) View.GONE else View.VISIBLE
        // The box appears only when turnMailingAcceptOn resolves true and the track still records
        // NOT_SHOWED. A track already holding SHOWED_CHECKED or SHOWED_UNCHECKED keeps it hidden.
        checkBoxUnsubscribeMailing.visibility = if (flagRepository.resolve(PassportFlags.turnMailingAcceptOn) && (regTrack as RegTrack).unsubscribeMailingStatus == UnsubscribeMailingStatus.NOT_SHOWED) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The !! cannot fail here, because canonicalName is null only for local or anonymous
         * classes.
         */
        val TAG: String = PasswordCreationFragment::class.java.canonicalName!!
    }
}
