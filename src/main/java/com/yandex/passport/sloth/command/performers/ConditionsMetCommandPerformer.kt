/*
 * Turns a command into one analytics event named by its identifier, carrying its params plus a
 * conditions_met flag, then answers with a null result.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.NullResult
import com.yandex.passport.sloth.command.data.ConditionsData

internal class ConditionsMetCommandPerformer(val reporter: EventReporter) : Command<ConditionsData> {

    override suspend fun performCommand(data: ConditionsData): Either<CommandResult, CommandError> {
        val event = data.identifier
        // Adding a pair to a map builds a new map, so an existing conditions_met key in params is
        // replaced by "true".
        val params = data.params + ("conditions_met" to "true")
        reporter.analytics.reportEvent(event, params)

        return NullResult.toEither()
    }
}
