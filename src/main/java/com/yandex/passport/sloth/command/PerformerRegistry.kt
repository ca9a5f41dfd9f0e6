/*
 * Gathers the SlothParams, the perform configuration and one performer object for each supported
 * command into a single holder. The params given here are the same ones that ParamCommandAdapter
 * binds into a ParamCommand, so that command fits the plain Command interface. Every dependency is
 * a public read-only property, so callers reach a performer straight from the registry. In results
 * of type Either, Left carries the CommandResult and Right carries the CommandError, as
 * NoResultCommand shows.
 */
package com.yandex.passport.sloth.command

import app.util.either.Either
import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer
import com.yandex.passport.sloth.command.performers.ConditionsMetCommandPerformer
import com.yandex.passport.sloth.command.performers.ConstantResultCommandPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer
import com.yandex.passport.sloth.command.performers.HintPickerCommandPerformer
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

/**
 * Every dependency comes in through the constructor, and the class creates no performers of its
 * own.
 */
internal class PerformerRegistry(
    val params: SlothParams,
    val slothPerformConfiguration: SlothPerformConfiguration,
    val stub: ConstantResultCommandPerformer,
    val close: CloseCommandPerformer,
    val ready: ReadyCommandPerformer,
    val sendMetrics: ConditionsMetCommandPerformer,
    val showDebugInfo: ShowDebugInfoCommandPerformer,
    val socialAuth: SocialAuthCommandPerformer,
    val chooseAccount: ChooseAccountCommandPerformer,
    val samlSsoAuth: SamlSsoAuthCommandPerformer,
    val requestPhoneNumberHint: HintPickerCommandPerformer,
    val storePhoneNumber: StorePhoneNumberCommandPerformer,
    val finishWithUrl: FinishWithUrlCommandPerformer,
    val deletedAccountAuth: DeletedAccountAuthCommandPerformer,
) {

    /**
     * Fixes one SlothParams value when the adapter is built, so a later change to the params has
     * to happen before this adapter is created.
     */
    class ParamCommandAdapter<D>(val params: SlothParams, val wrapped: ParamCommand<D>) : Command<D> {
        override suspend fun performCommand(data: D): Either<CommandResult, CommandError> {
            // Forwards the call to the wrapped command with the stored params placed first, and
            // returns its Either unchanged.
            return wrapped.performCommand(params, data)
        }
    }
}
