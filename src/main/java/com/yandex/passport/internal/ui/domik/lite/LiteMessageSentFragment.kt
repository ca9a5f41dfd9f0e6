/*
 * After a magic link is sent, this screen names the login it went to and keeps magic-link polling
 * alive only while the fragment is resumed. It also observes the link status and the list of "open
 * with" apps, and loads that list in the background. A browser button appears only when some
 * activity can open the environment's base URL. The view model is cast to LiteViewModel
 * throughout, so the factory must return one.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.bradenix.network.wrapInBold
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.async.Task

class LiteMessageSentFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /**
     * This uses the same view model factory as the app-link landing screen, which also treats its
     * result as a LiteViewModel.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = requireComponent().newLiteAccountPullingViewModel()

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_ACCOUNT_MESSAGE_SENT

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(requireComponent().domikDesignProvider.liteMessageSentLayout, parent, false)

    /**
     * Polling is cancelled before super.onPause(), so no status request keeps running while the
     * screen is in the background. pollingCall may be null if polling never started, and the safe
     * call then does nothing.
     */
    override fun onPause() {
        (viewModel as LiteViewModel).magicLinkInteraction.pollingCall?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // Any earlier call is cancelled before a new poll starts. A resume therefore never leaves
        // an old call running alongside the new one.
        with((viewModel as LiteViewModel).magicLinkInteraction) {
            pollingCall?.cancel()
            startPolling(track as LiteTrack)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local value shadows the fragment's track property with a LiteTrack cast, which
        // throws if the track is of another type.
        val track = track as LiteTrack
        val login = track.login
        // When allowAutoLogin is true, the registration text is chosen; otherwise the sign-in text
        // is used. The login is bolded with wrapInBold and the markup is rendered by
        // Html.fromHtml.
        val text = Html.fromHtml(
            getString(
                if (track.allowAutoLogin) R.string.passport_reg_lite_message_sent_text else R.string.passport_lite_auth_message_sent_text,
                login.wrapInBold()
            )
        )

        view.findViewById<TextView>(R.id.text_message).text = text
        // The same text is read aloud by accessibility services when the view appears.
        view.announceForAccessibility(text)

        actionButton.setOnClickListener(OpenWithClickListener(this))

        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed, so a recreated view does not get duplicate callbacks.
        commonViewModel.currentMagicLinkStatus.observe(viewLifecycleOwner, MagicLinkListener(this))

        (viewModel as LiteViewModel).openWithItems.observe(viewLifecycleOwner, ListVisibilityListener(this))

        // fetch items on appear
        val interaction = (viewModel as LiteViewModel).fetchItemsInteraction
        // load() runs through Task.executeAsync, and the returned handle is registered with the
        // interaction so the interaction can cancel it. The loaded items reach openWithItems
        // through the interaction's callback in LiteViewModel.
        interaction.addCancellable(Task.executeAsync { interaction.load() })

        // show open in browser if have browser installed
        val button = view.findViewById<Button>(R.id.button_browser)
        // The client is chosen by the track's environment; requireEnvironment() presumably
        // requires the track to carry one.
        val current = DependencyContainer.getPassportProcessGlobalComponent().clientChooser.getClient(track.requireEnvironment())
        val packageManager = requireActivity().packageManager
        // resolveActivity returns null when no installed activity handles ACTION_VIEW for the base
        // URL, and in that case the button is hidden with GONE.
        button.visibility = if (packageManager.resolveActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(current.baseUrl.toUrlString())),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_ALL
            ) == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The click listener is attached even when the button is hidden.
        button.setOnClickListener(OpenUrlClickListener(this, current))
    }

    /**
     * Every error code gets the same answer: false.
     */
    override fun handleError(errorCode: String) = false

    companion object {
        val TAG = LiteMessageSentFragment::class.java.canonicalName!!
    }
}
