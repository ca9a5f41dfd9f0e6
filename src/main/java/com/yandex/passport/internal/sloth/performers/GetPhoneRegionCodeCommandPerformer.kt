/*
 * Answers the phone-region-code command with two string fields and always succeeds with the Left
 * branch: the calling-code prefix that MccCallingCodes derives from the context, and the mobile
 * country code from the device configuration, written as a JSON number string.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import app.bradenix.network.createCommandParams
import com.yandex.passport.internal.util.MccCallingCodes
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.data.SlothParams
import app.util.either.Either
import org.json.JSONObject

class GetPhoneRegionCodeCommandPerformer(
    private val context: Context
) : ParamCommand<Unit> {

    override suspend fun performCommand(
        params: SlothParams,
        data: Unit
    ): Either<CommandResult, CommandError> {
        // orEmpty turns a missing prefix into an empty string, so the phoneRegionCode field is
        // present even when no code was found.
        val phoneRegionCode = MccCallingCodes.getCallingCodePrefix(context).orEmpty()
        val mcc = JSONObject.numberToString(context.resources.configuration.mcc)

        return Either.Left(
            createCommandParams(
                "phoneRegionCode" to phoneRegionCode,
                "mcc" to mcc
            )
        )
    }
}
