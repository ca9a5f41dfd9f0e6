/*
 * Answers every command of this kind with the same null result and no side effects, so the caller
 * always gets the success branch with no data.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.NullResult

class ConstantResultCommandPerformer : Command<Unit> {

	override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> = Either.Left(NullResult)

}
