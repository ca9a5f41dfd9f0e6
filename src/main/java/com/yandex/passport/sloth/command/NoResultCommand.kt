/*
 * Command that ignores its input and always succeeds with NullResult.
 */
package com.yandex.passport.sloth.command

import app.util.either.Either

class NoResultCommand<T> : Command<T> {

    override suspend fun performCommand(data: T): Either<CommandResult, CommandError> {
        return Either.Left(NullResult)
    }
}
