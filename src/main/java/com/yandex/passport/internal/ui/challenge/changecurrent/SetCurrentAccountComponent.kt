/*
 * Per-session graph: the builder takes the target uid and the owning view model, and build()
 * yields a component whose provider supplies the SetCurrentAccountModel.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.entities.Uid
import javax.inject.Provider

internal interface SetCurrentAccountComponent {

    val sessionProvider: Provider<SetCurrentAccountModel>

    interface Builder {
        fun uid(uid: Uid): Builder
        fun viewModel(viewModel: SetCurrentAccountViewModel): Builder

        fun build(): SetCurrentAccountComponent
    }
}
