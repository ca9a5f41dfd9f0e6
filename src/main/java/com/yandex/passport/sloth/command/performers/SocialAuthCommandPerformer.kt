/*
 * Starts social login for the provider config carried in the command. It reports a started event,
 * then sends a finish event holding the same config to the event hub and returns success.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.SocialAuthData

internal class SocialAuthCommandPerformer(
    private val reporter: EventReporter,
    private val eventSender: SlothEventHub,
) : Command<SocialAuthData> {

    override suspend fun performCommand(data: SocialAuthData): Either<CommandResult, CommandError> {
        // A missing raw config counts as an unsupported provider, and in that case nothing is
        // reported or sent.
        val socialConfig = data.socialConfigRaw ?: return CommandError.UnsupportedProviderError.toEither()
        reporter.report(SlothEvent.SocialAuthStartedEvent(socialConfig))
        val finishEvent = SlothAuthEvent.SocialAuth(socialConfig)
        eventSender.sendFinishEvent(finishEvent)
        return OkResult.toEither()
    }
}
