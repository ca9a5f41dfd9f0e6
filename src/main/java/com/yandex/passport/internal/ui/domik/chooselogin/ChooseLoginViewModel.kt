/*
 * Supplies ChooseLoginFragment with one LoginValidationInteraction built on
 * loginValidationRequest, and also carries the router and reporter the fragment uses when it
 * submits.
 */
package com.yandex.passport.internal.ui.domik.chooselogin

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.interaction.LoginValidationInteraction
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

internal class ChooseLoginViewModel(
     clientChooser: ApiEnvironmentRegistry,
     loginValidationRequest: LoginValidationRequest,
     val regRouter: RegRouter,
     val statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel(),
    BaseChooseLoginFragment.InteractionProvider {

    /**
     * The interaction is registered with the base view model and returned unchanged by every
     * getInteraction call, so the fragment's watcher, observer and checks all share one validation
     * state.
     */
    private val loginInteraction: LoginValidationInteraction = registerInteraction(
        LoginValidationInteraction(loginValidationRequest)
    )

    override fun getInteraction(): LoginValidationInteraction {
        return loginInteraction
    }
}
