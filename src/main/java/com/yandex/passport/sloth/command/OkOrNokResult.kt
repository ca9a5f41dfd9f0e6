package com.yandex.passport.sloth.command

import app.util.either.Either

/**
 * What a command performer answers: a result for the page, or an error.
 */
typealias OkOrNokResult = Either<CommandResult, CommandError>
