/*
 * Builds the view model of the lite sign-in screen around one interaction. On success it reports
 * that a magic link was sent and asks the router to move on; on failure it turns the exception
 * into an error for the track and posts it to errors.
 */
package com.yandex.passport.internal.ui.domik.lite

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.MagicLinkSentEvent
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.interaction.AnalyticsInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

internal class LiteAuthViewModel constructor(
    clientChooser: ApiEnvironmentRegistry,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    private val authRouter: AuthRouter,
    private val statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel() {
    /**
     * Handed to registerInteraction while the view model is being built, so it is registered
     * before any screen can call it.
     */
    @JvmField
    internal val liteInteraction: AnalyticsInteraction = AnalyticsInteraction(
        clientChooser, contextUtils, analyticsHelper, properties,
        { track, _ ->
            statefulReporter.reportEvent(MagicLinkSentEvent.magicLinkSent)
            authRouter.onMagicLinkSent(track, true)
        },
        { _, e ->
            errors.postValue(track.toError(e))
        }
    ).also { registerInteraction(it) }
}
