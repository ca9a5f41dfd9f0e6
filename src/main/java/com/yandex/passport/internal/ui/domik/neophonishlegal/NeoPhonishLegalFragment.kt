package com.yandex.passport.internal.ui.domik.neophonishlegal

import com.yandex.passport.internal.ui.domik.isEnabled
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * Screen for the legal step of neophonish registration; on confirm, the mailing checkbox is handed
 * to the next-button listener.
 */
class NeoPhonishLegalFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

  companion object {

    @JvmField
    val FRAGMENT_TAG = NeoPhonishLegalFragment::class.java.canonicalName!!
  }

  override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
    return domikComponent.newNeoPhonishLegalViewModel()
  }

  override fun getStatefulScreen(): DomikStatefulReporter.Screen {
    return DomikStatefulReporter.Screen.NEOPHONISH_LEGAL
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The layout comes from the design provider, so every layout it returns must contain
    // checkbox_unsubscribe_mailing.
    return inflater.inflate(domikComponent.domikDesignProvider.phonishLegalLayout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The mailing checkbox is only shown when the flag is enabled
    val unsubscribeMailingCheckBox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
    unsubscribeMailingCheckBox.visibility = if (flagRepository.isEnabled(PassportFlags.TURN_MAILING_ACCEPT_ON))
      View.VISIBLE
    else
      View.GONE
    // The checkbox is passed even when it is GONE because the flag is off.
    buttonNext.setOnClickListener(UnsubscribeMailingCheckBoxClickListener(this, unsubscribeMailingCheckBox))

    setupViews(view)
  }

  override fun handleError(errorCode: String): Boolean {
    // No error code is handled on this screen.
    return false
  }
}
