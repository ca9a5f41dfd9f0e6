/*
 * Shows the screen telling the user that no account matches their phone number, and lets them go
 * on from it. The view model comes from the domik component and the layout from its design
 * provider. Once the view exists, onViewCreated shows or hides the mailing checkbox by a flag and
 * hands the submit button to UnsubscribeCheckBoxListener. It then fills in the message with the
 * track's phone number.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound

import com.yandex.passport.internal.ui.domik.get
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import app.bradenix.network.wrapInBold
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

internal class AccountNotFoundFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {
    override fun injectViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return domikComponent.newAccountNotFoundViewModel()
    }

    override fun getScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.ACCOUNT_NOT_FOUND
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(domikComponent.domikDesignProvider.accountNotFoundLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The checkbox is shown only when the TURN_MAILING_ACCEPT_ON flag is true and is hidden
        // otherwise.
        val checkBoxUnsubscribeMailing = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing).apply {
            isVisible = flagRepository[PassportFlags.TURN_MAILING_ACCEPT_ON]
        }

        // The listener gets this fragment and the checkbox even when the checkbox is hidden.
        submitButton.setOnClickListener(
            UnsubscribeCheckBoxListener(
                this,
                checkBoxUnsubscribeMailing
            )
        )

        // The phone number the login was (the track keeps no login) is bolded before it goes into
        // the format string. The result is parsed as HTML so the bold markup renders.
        view.findViewById<TextView>(R.id.text_message).text =
            Html.fromHtml(getString(R.string.passport_account_not_found, regTrack.requirePhoneNumber().wrapInBold()))
    }

    /**
     * Returns false for every error code, so this screen adds no handling of its own.
     */
    override fun handleErrorCode(errorCode: String) = false

    companion object {
        /**
         * The tag is the canonical class name; the !! is needed because the Java API types it as
         * nullable.
         */
        val FRAGMENT_TAG: String = AccountNotFoundFragment::class.java.canonicalName!!
    }
}
