/*
 * Holds the registration step behind the legal screen: a single RegistrationSuccessInteraction,
 * registered with the base view model and sharing its errors. trackUpdater is the entry point, and
 * each track passed to it goes straight to that interaction's register. On success, the callback
 * reports the successful neophonish registration and then routes to the result screen.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.NeoPhonishRegStatus
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.RegistrationSuccessInteraction
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

internal class NeoPhonishLegalViewModel internal constructor(val domikRouter: DomikRouter,
                               domikLoginHelper: DomikLoginHelper,
                               statefulReporter: DomikStatefulReporter): BaseDomikViewModel()
{
  @JvmField val registrationSuccessInteraction: RegistrationSuccessInteraction

  init {
    // The callback reports the event before routing, so the success is recorded even if routing
    // replaces this screen.
    registrationSuccessInteraction = RegistrationSuccessInteraction(domikLoginHelper, this.errors) { regTrack, domikResult ->
      statefulReporter.reportEvent(NeoPhonishRegStatus.successNeoPhonishReg)
      domikRouter.routeToResult(regTrack, domikResult)
    }

    registerInteraction(registrationSuccessInteraction)
  }

  /** Takes the registration track the legal screen confirmed and registers it. */
  fun interface TrackUpdater {
    fun update(regTrack: RegTrack)
  }

  /** Registers the track the legal screen hands on, with the mailing choice made there. */
  @JvmField val trackUpdater = TrackUpdater { regTrack -> registrationSuccessInteraction.register(regTrack) }
}
