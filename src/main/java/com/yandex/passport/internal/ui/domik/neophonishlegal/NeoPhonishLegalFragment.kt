/*
 * Shows the legal screen of the neophonish registration: it inflates the layout the design
 * provider picks, shows or hides the mailing-unsubscribe checkbox by a flag, and gives the next
 * button a listener that holds both this fragment and that checkbox. The legal text comes from a
 * string resource with the user agreement and privacy policy URLs filled in, is parsed as HTML and
 * made tappable. The view model is built by the domik component, and every error code is reported
 * back as not handled here.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal

import com.yandex.passport.internal.ui.domik.isEnabled
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.bradenix.network.getPrivacyPolicyUrl
import app.bradenix.network.getUserAgreementUrl
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

class NeoPhonishLegalFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

  companion object {

    /**
     * The !! cannot fail here, because a named top-level class always has a canonical name.
     */
    @JvmField
    val FRAGMENT_TAG = NeoPhonishLegalFragment::class.java.canonicalName!!

    /** This object under the name the screen's Java listener reads it by. */
    @JvmField
    val companion: Companion = this
  }

  /**
   * Builds the view model through the domik component; the passed-in global component is not used.
   */
  override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
    return domikComponent.newNeoPhonishLegalViewModel()
  }

  override fun getStatefulScreen(): DomikStatefulReporter.Screen {
    return DomikStatefulReporter.Screen.NEOPHONISH_LEGAL
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager attaches the returned view itself, and
    // attaching it here as well would add it to the container twice.
    return inflater.inflate(domikComponent.domikDesignProvider.phonishLegalLayout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The mailing checkbox is only shown when the flag is enabled
    val unsubscribeMailingCheckBox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
    // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the layout.
    unsubscribeMailingCheckBox.visibility = if (flagRepository.isEnabled(PassportFlags.TURN_MAILING_ACCEPT_ON))
      View.VISIBLE
    else
      View.GONE
    // The listener is set whether or not the box is shown, so a tap on next reaches it in both
    // cases.
    buttonNext.setOnClickListener(UnsubscribeMailingCheckBoxClickListener(this, unsubscribeMailingCheckBox))

    setupViews(view)
  }

  /**
   * Shows the legal text of the registration: its links to the user agreement and the privacy
   * policy (the application's own, else the default ones) open when tapped.
   */
  private fun setupViews(view: View) {
    val textLegal = view.findViewById<TextView>(R.id.text_legal)
    val context = requireContext()
    val properties = DependencyContainer.getPassportProcessGlobalComponent().properties
    // The format string takes the agreement URL as its first argument and the privacy URL as its
    // second, so the two arguments must stay in this order.
    val legalText = getString(
      R.string.passport_neophonish_legal_text,
      getUserAgreementUrl(context, properties),
      getPrivacyPolicyUrl(context, properties)
    )
    // Links in the markup become URLSpans, which is what makes the two URLs tappable.
    textLegal.text = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Without this movement method the spans are drawn as links, but taps on them do nothing.
    textLegal.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun handleError(errorCode: String): Boolean {
    // false tells the caller that this screen handles no error code itself.
    return false
  }
}
