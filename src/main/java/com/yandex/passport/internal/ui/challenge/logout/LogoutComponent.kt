/*
 * Describes the logout challenge's dependency component. Its builder takes the view model, the
 * account uid and the logout mode, and the built component hands out logout sessions through a
 * provider.
 */
package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.entities.Uid
import javax.inject.Provider

internal interface LogoutComponent {

    val sessionProvider: Provider<LogoutSession>

    interface LogoutComponentBuilder {

        fun viewModel(viewModel: LogoutViewModel): LogoutComponentBuilder

        fun uid(uid: Uid): LogoutComponentBuilder

        fun behaviour(behaviour: LogoutMode): LogoutComponentBuilder

        fun build(): LogoutComponent

    }
}
