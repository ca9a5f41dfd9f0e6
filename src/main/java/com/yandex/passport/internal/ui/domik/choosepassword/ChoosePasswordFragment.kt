/*
 * The registration step where the user picks a password. onViewCreated sets the legal text and the
 * mailing-unsubscribe checkbox from the current RegTrack and a flag. submitPassword later reads
 * that checkbox back, writes the result and the password into a new track, raises the
 * interaction's progress flag and starts FullRegistrationTask on the view model's registration
 * interaction. submitPassword uses checkBoxUnsubscribeMailing, so it needs onViewCreated to have
 * run first.
 */
package com.yandex.passport.internal.ui.domik.choosepassword

import com.yandex.passport.internal.ui.domik.addCanceller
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
import com.yandex.passport.legacy.async.Task

class ChoosePasswordFragment : BaseChoosePasswordFragment<ChoosePasswordViewModel, RegTrack>() {
    private lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun getReporterScreen(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.CHOOSE_PASSWORD

    override fun createViewModel(component: PassportProcessGlobalComponent): ChoosePasswordViewModel = getDomikComponent().newChoosePasswordViewModel()

    override fun submitPassword(password: String) {
        val track = currentTrack
        val visibility = checkBoxUnsubscribeMailing.visibility
        // Only a visible checkbox counts as shown. Visible and checked gives SHOWED_CHECKED,
        // visible and unchecked gives SHOWED_UNCHECKED, and any other visibility gives NOT_SHOWED
        // whatever the checked state.
        val unsubscribeMailingStatus = when {
            visibility != View.VISIBLE -> UnsubscribeMailingStatus.NOT_SHOWED
            checkBoxUnsubscribeMailing.isChecked -> UnsubscribeMailingStatus.SHOWED_CHECKED
            else -> UnsubscribeMailingStatus.SHOWED_UNCHECKED
        }
        val newTrack = track.withUnsubscribeMailingStatus(unsubscribeMailingStatus).withPassword(password)
        viewModel.authorizationInteraction.showProgressData.setValue(true)
        // The task runs asynchronously, and the value executeAsync returns goes to addCanceller on
        // the same interaction whose progress flag was just raised.
        viewModel.authorizationInteraction.addCanceller(
            Task.executeAsync(FullRegistrationTask(viewModel.authorizationInteraction, newTrack))
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        val turnMailingAcceptOn = flagRepository.resolve(PassportFlags.turnMailingAcceptOn)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)
        var visibility = 0;
        if (currentTrack.isLegalTextHidden) {
            visibility = 8
        }
        textLegal.visibility = visibility
        val checkBox = checkBoxUnsubscribeMailing
        // The checkbox takes 0 only when turnMailingAcceptOn resolves true and the track's status
        // is still NOT_SHOWED. Otherwise it takes 8, the same value a hidden legal text gets, and
        // submitPassword maps any visibility other than View.VISIBLE to NOT_SHOWED.
        val mail =
            if (!turnMailingAcceptOn || currentTrack.unsubscribeMailingStatus != UnsubscribeMailingStatus.NOT_SHOWED)
                8
            else
                0

        checkBox.visibility = mail
    }

    companion object {
        @JvmField
        val TAG: String = ChoosePasswordFragment::class.java.canonicalName!!
    }
}
