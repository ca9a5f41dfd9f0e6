/*
 * View model for the choose-password screen. It builds one RegistrationInteraction from the login
 * helper, the shared errors and a RegistrationSuccessListener wrapping itself, then registers that
 * interaction in init.
 */
package com.yandex.passport.internal.ui.domik.choosepassword

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.RegistrationInteraction
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

class ChoosePasswordViewModel internal constructor(
    domikLoginHelper: DomikLoginHelper,
    domikRouter: DomikRouter,
    statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel() {

    @JvmField
    val router: DomikRouter = domikRouter
    @JvmField
    val statefulReporter: DomikStatefulReporter = statefulReporter
    @JvmField
    val authorizationListener: RegistrationInteraction.RegistrationCallback = RegistrationSuccessListener(this)
    /**
     * This must stay below authorizationListener, because Kotlin initialises properties in
     * declaration order and the listener has to be set before it is passed here.
     */
    @JvmField
    val authorizationInteraction: RegistrationInteraction = RegistrationInteraction(domikLoginHelper, errors, authorizationListener)

    init {
        registerInteraction(authorizationInteraction)
    }
}
