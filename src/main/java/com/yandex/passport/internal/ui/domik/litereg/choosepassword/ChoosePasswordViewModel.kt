/*
 * Holds the registration interaction for the password screen of the lite registration. On success
 * it reports a registration success event and hands the track and result to the lite registration
 * flow to finish; on failure it posts the error for the track.
 */
package com.yandex.passport.internal.ui.domik.litereg.choosepassword

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegistrationSuccessEvent
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow

internal class LiteRegChoosePasswordViewModel constructor(
    domikLoginHelper: DomikLoginHelper,
    liteRegRouter: LiteRegFlow,
    statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel() {
    internal val liteRegInteraction: LoginInteraction = LoginInteraction(domikLoginHelper,
        { registrationParams, domikResult ->
            statefulReporter.reportEvent(RegistrationSuccessEvent.regSuccess)
            // The event is reported before the flow finishes the registration.
            liteRegRouter.completeTrack(registrationParams, domikResult)
        },
        { _, e ->
            errors.postValue(track.toError(e))
        },
    ).also { registerInteraction(it) }

}

/** The name the password screen of the lite registration gives its view model. */
internal typealias ChoosePasswordViewModel = LiteRegChoosePasswordViewModel
