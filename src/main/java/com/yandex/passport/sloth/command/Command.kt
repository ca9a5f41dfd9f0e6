/*
 * Contract for a command that turns input data into a result or error.
 */
package com.yandex.passport.sloth.command

import app.util.either.Either

interface Command<D> {

    suspend fun performCommand(data: D): Either<CommandResult, CommandError>
}
