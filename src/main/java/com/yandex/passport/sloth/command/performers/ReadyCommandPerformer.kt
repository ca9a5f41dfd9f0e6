/*
 * Handles the page's ready signal. It always tells the UI whether loading succeeded, and only on
 * success reports an activation analytics event with the screen and a registration type. Any
 * status other than "ok" still returns OK to the caller but skips the analytics. The registration
 * type comes from the navigator for base parameters and is Nothing for every other listed variant.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.Navigator
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.data.SlothParams

class ReadyCommandPerformer(
    private val params: SlothParams,
    private val eventSender: SlothEventHub,
    private val reporter: EventReporter,
    private val registrationTypeProvider: Navigator
) : Command<ReadyData> {
    
    override suspend fun performCommand(command: ReadyData): Either<CommandResult, CommandError> {
        // The comparison is exact, so a status of "OK" or "ok " counts as a failure and sends only
        // the UI event.
        val isSuccess = command.status == "ok"
        // The UI is notified first, for both outcomes, before any analytics are reported.
        eventSender.sendUiEvent(SlothUiAction.Ready(isSuccess))
        
        if (isSuccess) {
            val variant = params.variant
            val analyticsScreenId = variant.screen

            // A variant missing from this list throws NoWhenBranchMatchedException, so the ready
            // command fails with an exception instead of returning OK; a new variant must be added
            // here.
            val registrationType = when (variant) {
                is SlothParams2.BaseParams -> registrationTypeProvider.toRegistrationType(variant.properties)
                is SlothParams2.AuthSdkParams,
                is SlothParams2.AuthQrParams,
                is SlothParams2.AuthQrWithoutQrParams,
                is SlothParams2.WebUrlPushParams,
                is SlothParams2.AccountUpgradeParams,
                is SlothParams2.UserMenuParams -> RegistrationType.Nothing
                else -> throw NoWhenBranchMatchedException()
            }

            reporter.report(
                SlothEvent.ActivatedEvent(
                    analyticsScreenId,
                    registrationType
                )
            )
        }
        
        return Either.Left(OkResult)
    }
    
}
