/*
 * Holds the state used by the cookie authorization step: the injected use case and listener, the
 * URI and track being processed, and two one-shot events, one for launching intents and one for
 * reporting an AuthResult.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.net.Uri
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

internal class SamlSsoAuthViewModel(
    val loginProperties: LoginProperties,
    contextUtils: AppContextHelper,
    val clientChooser: ApiEnvironmentRegistry,
    val authByCookieUseCase: AuthByCookieUseCase,
    val samlSsoAuthListener: SamlSsoAuthListener
) : BaseDomikViewModel() {

    var authUri: Uri? = null
    var authTrack: AuthTrack? = null
    val events = SingleLiveEvent<LaunchIntentProvider>()
    /**
     * authorizeByCookie sets this to PassportSideAuthFailed when the use case fails.
     */
    val authResult = SingleLiveEvent<AuthResult>()

    init {
        // The locale is read at construction but its value is not kept.
        contextUtils.locale
    }
}
