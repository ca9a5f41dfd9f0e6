/*
 * Forwards the phone number from the command data, unchanged and unchecked, as a
 * store-phone-number auth finish event, and then answers the caller with OK.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.StorePhoneNumberCommandData

class StorePhoneNumberCommandPerformer(
    private val eventSender: SlothEventHub
) : Command<StorePhoneNumberCommandData> {
    
    override suspend fun performCommand(command: StorePhoneNumberCommandData): Either<CommandResult, CommandError> {
        // Goes through sendFinishEvent, the same route that account choice and deleted-account
        // auth use.
        eventSender.sendFinishEvent(SlothAuthEvent.StorePhoneNumber(command.phoneNumber))
        return Either.Left(OkResult)
    }
    
}
