package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.FamilyReport
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.ui.bouncer.reportEvent
import com.yandex.passport.internal.ui.common.web.WebController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** The challenge screens name one run of a challenge both ways: a session and a model. */
internal typealias ChallengeSession = ChallengeModel

/** The web case's outcome, under the name the challenge screens read. */
internal val WebController<Boolean>.result: WebResult get() = WebResult(getScope())

/** Whether the page was passed; a case that ends without a result counts as not passed. */
internal class WebResult(private val scope: Deferred<Boolean?>) {
    suspend fun await(): Boolean = scope.await() == true
}

/**
 * One run of a challenged action for [uid]: the risk check first (when [withChallenge] and the
 * feature are on), its page when it asks for one, then [performChallengedAction]. Each step is
 * told to the activity through [eventChannel].
 */
internal abstract class ChallengeModel(
    uid: Uid,
    private val viewModel: ChallengeViewModel?,
    private val challengeHelper: ChallengeHelper,
    private val withChallenge: Boolean,
) {
    abstract val uid: Uid

    val eventChannel = Channel<ChallengeViewModel.Event>(Channel.UNLIMITED)

    /** The scope the run was started in. */
    private var startScope: CoroutineScope? = null

    /** What ends a run that failed the check or the page. */
    val finishFailEvent: ChallengeViewModel.Event = ChallengeViewModel.Event.Finish(false)

    /** The action the challenge guards; its result ends the run. */
    abstract suspend fun performChallengedAction(): Result.Finished

    /** Starts the run in the view model's scope (or [scope] when given). */
    fun start(scope: CoroutineScope = viewModel!!.viewModelScope) {
        startScope = scope
        scope.launch { ChallengeModelStartLambda(this@ChallengeModel) }
    }

    suspend fun checkIfChallengeRequired() {
        if (!withChallenge || !challengeHelper.isChallengeEnabled()) {
            eventChannel.send(performAction())
            return
        }
        val check = challengeHelper.checkChallenge(uid).getOrNull()
        when (check) {
            is ChallengeHelper.Check.Passed -> eventChannel.send(performAction())
            is ChallengeHelper.Check.Web -> {
                eventChannel.send(ChallengeViewModel.Event.Web(check.webCase))
                val scope = viewModel?.viewModelScope ?: startScope ?: return
                scope.launch { ChallengeModelListenLambda(this@ChallengeModel, check.webCase) }
            }
            is ChallengeHelper.Check.Denied, null -> eventChannel.send(finishFailEvent)
        }
    }

    /** After the page: the check must now pass for the action to run. */
    suspend fun checkAgainAndPerformChallengedAction(): ChallengeViewModel.Event {
        val check = challengeHelper.checkChallenge(uid).getOrNull()
        return if (check is ChallengeHelper.Check.Passed) {
            performAction()
        } else {
            challengeHelper.reporter.reportEvent(FamilyReport.ChallengeReport.CheckAgainFailed, UidItem(uid))
            finishFailEvent
        }
    }

    private suspend fun performAction(): ChallengeViewModel.Event =
        ChallengeViewModel.Event.Finish(performChallengedAction().value)

    sealed interface Result {
        data class Finished(val value: Boolean) : Result
    }
}
