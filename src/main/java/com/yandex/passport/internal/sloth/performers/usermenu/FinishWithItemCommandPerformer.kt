/*
 * Handles a JS command by wrapping its item and params in a finish event, publishing it on the
 * injected sender's flow, and then answering OK. No input check or failure path exists, so the
 * command's result never depends on the data it was sent.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import app.util.either.Either
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.OkOrNokResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.FinishWithItemData
import com.yandex.passport.sloth.data.SlothParams

class FinishWithItemCommandPerformer(
    private val eventSender: UserMenuEventSender
) : JsExternalCommandPerformer<FinishWithItemData> {

    override suspend fun performCommand(slothParams: SlothParams, data: FinishWithItemData): OkOrNokResult {
        // The sender's flow has no replay or buffer, so this suspends until every subscriber takes
        // the event, and the event is dropped if nobody collects.
        eventSender.finishEvents.emit(FinishEvent.FinisItem(data.item, data.params))
        return Either.Left(OkResult)
    }
}
