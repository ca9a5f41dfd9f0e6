/*
 * Command contract like Command, but each call also receives the SlothParams.
 */
package com.yandex.passport.sloth.command

import app.util.either.Either
import com.yandex.passport.sloth.data.SlothParams

interface ParamCommand<D> {

    suspend fun performCommand(params: SlothParams, data: D): Either<CommandResult, CommandError>
}
