/*
 * Starts a change password flow when a JS command asks for it. If the current screen carries a
 * uid, the use case runs for that uid and its outcome goes out as a web card event. Any other
 * screen does nothing. The command answers OK in every case.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import app.bradenix.network.toUidFromAccount
import app.util.either.Either
import com.yandex.passport.internal.usecase.SuspiciousEnterUseCase
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.OkOrNokResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2

internal class BeginChangePasswordFlowCommandPerformer(
    private val webCardEventSender: WebCardEventSender,
    private val changePasswordUseCase: SuspiciousEnterUseCase,
) : JsExternalCommandPerformer<Unit> {
    override suspend fun performCommand(slothParams: SlothParams, data: Unit): OkOrNokResult {
        val screen = slothParams.screen
        // Only screens that carry a uid can start the change password flow
        if (screen is SlothParams2.WebUrlPushParams) {
            val uid = screen.uid.toUidFromAccount()
            val flowData = changePasswordUseCase.use(SuspiciousEnterUseCase.Params(uid))
            // Failure travels inside the Result to collectors and does not turn the command into a
            // NOK answer.
            webCardEventSender.events.emit(WebCardEvent.BeginChangePassword(flowData))
        }
        return Either.Left(OkResult)
    }
}
