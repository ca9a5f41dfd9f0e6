/*
 * Answers the experiment flags command, ignoring its Unit params, with a JSON result filled by
 * ExperimentFlagsResultBuilder, which reads this performer's savedExperimentsProvider.
 */
package com.yandex.passport.internal.sloth.performers

import app.bradenix.network.JSONObjectResult
import app.util.either.Either
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.data.SlothParams

class ExperimentFlagsCommandPerformer(
    val savedExperimentsProvider: ExperimentsConfig
) : ParamCommand<Unit> {
    override suspend fun performCommand(
        commandData: SlothParams,
        params: Unit
    ): Either<CommandResult, CommandError> {
        // Always a success; the builder gets the performer itself, so the provider is read only
        // when the builder runs.
        return Either.Left(JSONObjectResult(ExperimentFlagsResultBuilder(this)))
    }
}
