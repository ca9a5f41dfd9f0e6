/*
 * View model whose createSession builds a fresh SetCurrentAccountComponent for the uid from the
 * process-wide DependencyContainer. It binds itself into that component and returns the model
 * taken from the component's provider as the session.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

internal class SetCurrentAccountViewModel : ChallengeViewModel() {

    override fun createSession(uid: Uid): ChallengeSession =
            DependencyContainer.getInstance().createSetCurrentAccountComponent()
                    .uid(uid)
                    .viewModel(this)
                    .build().sessionProvider.get()
}
