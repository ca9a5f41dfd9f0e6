/*
 * Asks the host to finish auth for a deleted account, but only when the session parameters are the
 * relogin variant; the uid comes from those parameters, because the command itself carries
 * nothing.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothParams

class DeletedAccountAuthCommandPerformer(
    private val eventSender: SlothEventHub,
    private val params: SlothParams
) : Command<Unit> {

    override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> {
        val variant = params.variant
        // For any other variant no event is sent, yet the caller still gets OK, so non-relogin
        // flows see success with nothing happening.
        if (variant is SlothParams2.ReloginParams) {
            eventSender.sendFinishEvent(SlothAuthEvent.DeleteAccountAuth(variant.uid))
        }
        return Either.Left(OkResult)
    }

}
