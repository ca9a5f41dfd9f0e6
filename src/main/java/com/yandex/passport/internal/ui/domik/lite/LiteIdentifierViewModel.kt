/*
 * This identifier view model differs from IdentifierViewModel only in what happens when a lite
 * registration is possible. Every constructor dependency goes to the parent unchanged, and
 * onCanLiteRegister is the only override. That override builds a LiteTrack from the fields of the
 * AuthTrack it is given and hands the track to analyticsInteraction.sendAnalytics.
 */
package com.yandex.passport.internal.ui.domik.lite

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.common.analytics.AnalyticsHelper

/**
 * The fifteen parameters go to IdentifierViewModel by position and in the same order, so a change
 * to the parent's signature must be mirrored here. None of them is kept as a field of this class.
 */
internal class LiteIdentifierViewModel(
    domikLoginHelper: DomikLoginHelper,
    eventReporter: EventReporter2,
    clientChooser: ApiEnvironmentRegistry,
    flagRepository: FlagResolverChain,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    statefulReporter: DomikStatefulReporter,
    domikRouter: DomikRouter,
    regRouter: RegRouter,
    authRouter: AuthRouter,
    authByCookieUseCase: AuthByCookieUseCase,
    requestSmsAuthUseCase: RequestSmsUseCase<AuthTrack>,
    requestSmsRegUseCase: RequestSmsUseCase<RegTrack>,
    startAuthorizationUseCase: StartAuthorizationUseCase,
) : IdentifierViewModel(
    domikLoginHelper,
    eventReporter,
    clientChooser,
    flagRepository,
    contextUtils,
    analyticsHelper,
    properties,
    statefulReporter,
    domikRouter,
    regRouter,
    authRouter,
    authByCookieUseCase,
    requestSmsAuthUseCase,
    requestSmsRegUseCase,
    startAuthorizationUseCase
) {

    /**
     * The LiteTrack built here takes the user's names, login, phone, country, origin and userInfo
     * from authTrack. Its authType comes from authTrack.accountType. The allowAutoLogin value
     * copied from authTrack is then overridden by withAllowAutoLogin(true), so the track that is
     * sent has auto-login allowed whatever the incoming track held. For example, an authTrack with
     * allowAutoLogin = false still produces a lite track with it set to true.
     */
    override fun onCanLiteRegister(authTrack: AuthTrack) {
        // Inside with(authTrack), unqualified names such as firstName, login and trackId resolve
        // to authTrack's members. Adding a same-named member to AuthTrack or to this class could
        // change which value gets read.
        with(authTrack) {
            // trackId is the start's (the link goes out on it), attempts and stage 0. After construction,
            // withAllowAutoLogin(true) and withUnsubscribeMailing(unsubscribeMailing)
            // are applied on top of the values copied from authTrack.
            analyticsInteraction.sendAnalytics(
                LiteTrack(
                    properties,
                    firstName = firstName,
                    lastName = lastName,
                    login = login,
                    phone = phone,
                    country = country,
                    origin = origin,
                    authType = accountType,
                    userInfo = userInfo,
                    allowAutoLogin = allowAutoLogin,
                    attempts = 0,
                    stage = 0,
                    trackId = trackId,
                    unsubscribeMailing = unsubscribeMailing
                ).withAllowAutoLogin(true)
                    .withUnsubscribeMailing(unsubscribeMailing)
            )
        }
    }
}
