/*
 * Per-session graph for deletion: the builder takes the uid, a flag for whether a challenge is
 * needed and the owning view model, and build() yields a provider of DeleteForeverModel.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.entities.Uid
import javax.inject.Provider

internal interface DeleteForeverComponent {

    val sessionProvider: Provider<DeleteForeverModel>

    interface Builder {
        fun uid(uid: Uid): Builder
        fun isChallengeNeeded(isChallengeNeeded: Boolean): Builder
        fun viewModel(viewModel: DeleteForeverViewModel): Builder

        fun build(): DeleteForeverComponent
    }
}
