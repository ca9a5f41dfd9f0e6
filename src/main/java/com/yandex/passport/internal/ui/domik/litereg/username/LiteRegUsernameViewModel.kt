/*
 * Holds the name step's LoginInteraction for lite registration. On success, the interaction
 * reports the username registration event and completes the track through LiteRegFlow; on failure,
 * it posts the mapped error. The router and reporter are public because the fragment's submitName
 * uses them directly.
 */
package com.yandex.passport.internal.ui.domik.litereg.username

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.UsernameRegistrationEvent
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow

internal class LiteRegUsernameViewModel(
    domikLoginHelper: DomikLoginHelper,
    val liteRegRouter: LiteRegFlow,
    val statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel() {
    /**
     * Also started by the fragment's skip action with the track unchanged.
     */
    val registerLiteInteraction = LoginInteraction(
        domikLoginHelper,
        onSuccess = { track, result ->
            statefulReporter.report(UsernameRegistrationEvent.regSuccess)
            liteRegRouter.completeTrack(track, result)
        },
        onError = { track, exception ->
            errors.postValue(errorMapper.mapException(exception))
        },
    )

    init {
        // Registered in init, so the base view model holds the interaction from creation.
        registerInteraction(registerLiteInteraction)
    }
}
