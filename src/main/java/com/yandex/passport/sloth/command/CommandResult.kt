package com.yandex.passport.sloth.command

import app.util.either.Either

/**
 * What a command answers the web page: [toJson] gives the response text, or null to send none.
 */
interface CommandResult {

    fun toJson(): String?

    fun <E> toEither(): Either<CommandResult, E> = Either.Left(this)
}
