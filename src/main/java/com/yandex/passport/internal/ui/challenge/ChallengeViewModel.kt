package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.common.web.WebController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Keeps the challenge session of a [ChallengeActivity] over configuration changes: the session
 * is made once for the uid and started in this view model's scope.
 */
internal abstract class ChallengeViewModel : ViewModel() {

    private var session: ChallengeSession? = null

    /** Builds the session of the challenged action for [uid]. */
    abstract fun createSession(uid: Uid): ChallengeSession

    /** Starts the session for [uid] unless it runs already; the events it tells the screen. */
    fun start(uid: Uid): Flow<Event> {
        val current = session ?: createSession(uid).also {
            session = it
            it.start(viewModelScope)
        }
        return current.eventChannel.receiveAsFlow()
    }

    sealed interface Event {
        /** The challenge page is to be shown. */
        data class Web(val webCase: WebController<Boolean>) : Event

        /** The challenge page was gone through. */
        object Success : Event

        /** The run ended; [result] tells whether the challenged action was done. */
        data class Finish(val result: Boolean) : Event
    }
}
