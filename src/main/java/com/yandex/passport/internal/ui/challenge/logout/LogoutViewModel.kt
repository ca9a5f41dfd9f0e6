package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

/**
 * The logout challenge's view model: its session logs out in the [behaviour] the screen set
 * before starting it.
 */
internal class LogoutViewModel : ChallengeViewModel() {

    var behaviour: LogoutMode = LogoutMode.DROP_CLIENT_TOKEN

    override fun createSession(uid: Uid): ChallengeSession =
        DependencyContainer.getPassportProcessGlobalComponent().createLogoutComponent()
            .uid(uid)
            .viewModel(this)
            .behaviour(behaviour)
            .build().sessionProvider.get()
}
