/*
 * This intro screen runs before the magic link is sent. It shows the track's login in bold inside
 * the intro text. It shows the unsubscribe-mailing checkbox only when the turnMailingAcceptOn flag
 * resolves to true. The action button is wired to UnsubscribeMailingClickListener, which receives
 * this fragment and the checkbox.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.bradenix.network.wrapInBold
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

class LiteSendMagicLinkFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /**
     * The view model comes from newSendMagicLinkVewModel() on the component, not from the
     * component argument.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = requireComponent().newSendMagicLinkVewModel()

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_ACCOUNT_INTRO

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(requireComponent().domikDesignProvider.liteSendMagicLinkLayout, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The track must be a LiteTrack, or this cast throws. The bolded login is inserted into
        // the intro string, and Html.fromHtml then renders the markup.
        val text = getString(R.string.passport_lite_intro_text, (track as LiteTrack).login.wrapInBold())
        view.findViewById<TextView>(R.id.text_message).text = Html.fromHtml(text)

        val checkBox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
        // With the flag off, the checkbox is set to GONE, but it is still passed to the click
        // listener below.
        checkBox.visibility = if (flagRepository.resolve(PassportFlags.turnMailingAcceptOn)) View.VISIBLE else View.GONE

        actionButton.setOnClickListener(
            UnsubscribeMailingClickListener(this, checkBox)
        )
    }


    /**
     * Every error code gets the same answer: false.
     */
    override fun handleError(errorCode: String) = false

    companion object {
        val TAG = LiteSendMagicLinkFragment::class.java.canonicalName!!
    }
}
