/*
 * LiteViewModel owns three interactions for the lite flow and registers all of them in init.
 * Magic-link polling reports authSuccess and shows the result through domikRouter on success. It
 * puts the error code into errors on failure. When registration is required, it reports
 * regRequired and routes the track on through liteRegRouter together with authInteraction.
 * authInteraction reports regSuccess and completes the track when login succeeds.
 * fetchItemsInteraction pushes the loaded apps into openWithItems.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegistrationEvent
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.interaction.MagicLinkPollingInteraction
import com.yandex.passport.internal.interaction.OpenWithAppsInteraction
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.domik.DefaultDomikErrorHandler
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow
import com.yandex.passport.internal.ui.domik.openwith.OpenWithItem
import com.yandex.passport.internal.ui.util.MainThreadLiveData

internal class LiteViewModel internal constructor(
    domikLoginHelper: DomikLoginHelper,
    clock: Clock,
    magicLinkStatusRequest: MagicLinkStatusRequest,
    liteRegRouter: LiteRegFlow,
    domikRouter: DomikRouter,
    applicationContext: Context,
    statefulReporter: DomikStatefulReporter

) : BaseDomikViewModel() {

    /**
     * The constructor parameters are copied into private fields so that the callbacks below can
     * reach them through this.
     */
    private val liteRegRouter = liteRegRouter
    private val domikRouter = domikRouter
    private val statefulReporter = statefulReporter
    /**
     * This single DefaultDomikErrorHandler is given to the polling interaction and is also what
     * getTrack returns.
     */
    private val domikErrors = DefaultDomikErrorHandler()
    /**
     * When login fails, the exception is converted by errorHandler.toErrorCode and posted to
     * errors. When it succeeds, regSuccess is reported before the track is completed.
     */
    val authInteraction = LoginInteraction(domikLoginHelper,
        { from: LiteTrack, result: DomikResult ->
            statefulReporter.report(RegistrationEvent.regSuccess)
            this.liteRegRouter.completeTrack(from, result)
        },
        { _: LiteTrack, e: Exception -> errors.value = errorHandler.toErrorCode(e) })

    /**
     * The polling interaction gets three callbacks, in order: success, error (already an
     * ErrorCode, posted to errors as is), and registration required.
     */
    val magicLinkInteraction = MagicLinkPollingInteraction(magicLinkStatusRequest, domikLoginHelper, clock, domikErrors,
        { from: LiteTrack, result: DomikResult ->
            statefulReporter.report(RegistrationEvent.authSuccess)
            this.domikRouter.showResult(from, result, false)
        },
        { _: LiteTrack, e: ErrorCode -> this.errors.setValue(e) },
        { from: LiteTrack ->
            statefulReporter.report(RegistrationEvent.regRequired)
            // authInteraction is handed to the router, so the login that follows registration
            // reports through the same view model.
            this.liteRegRouter.routeTrack(from, authInteraction)
        })

    /**
     * The list starts out empty, so observers see no items until fetchItemsInteraction delivers
     * its result.
     */
    val openWithItems = MainThreadLiveData.Factory.create<List<OpenWithItem>>(emptyList())
    val fetchItemsInteraction: OpenWithAppsInteraction = OpenWithAppsInteraction(applicationContext) { openWithItems.setValue(it) }

    /**
     * Registering the interactions hands them to the base view model.
     */
    init {
        registerInteraction(magicLinkInteraction)
        registerInteraction(authInteraction)
        registerInteraction(fetchItemsInteraction)
    }

    /**
     * getTrack returns the same error handler that the polling interaction uses.
     */
    override fun getTrack(): DomikErrors = domikErrors
}
