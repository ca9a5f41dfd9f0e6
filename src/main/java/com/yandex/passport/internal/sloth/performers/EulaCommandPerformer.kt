/*
 * Answers the custom EULA strings command with a JSON result built by AbProvider from a set of
 * content keys and this performer.
 */
package com.yandex.passport.internal.sloth.performers

import app.bradenix.network.JSONObjectResult
import app.util.either.Either
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData
import com.yandex.passport.sloth.data.SlothParams

internal class EulaCommandPerformer(
    val slothEulaSupport: WebAmEulaSupport
) : ParamCommand<GetCustomEulaStringsData> {
    override suspend fun performCommand(
        commandData: SlothParams,
        params: GetCustomEulaStringsData
    ): Either<CommandResult, CommandError> {
        val webAmContentKey = WebAmEulaSupport.WebAmContentKey
        // The requested keys are cut down to those WebAmContentKey knows; a null list selects all
        // known keys, while a list sharing none gives an empty set.
        return (params.keys?.intersect(webAmContentKey.keys) ?: webAmContentKey.keys).run {
            Either.Left(JSONObjectResult(AbProvider(this, this@EulaCommandPerformer)))
        }
    }
}
