/*
 * Answers the page's getOtp command by asking the host application's optional TwoFactorOtpProvider
 * for a code for the account the command data describes. A missing provider or a null code becomes
 * an OtpObtainingError on the Right side, and a code becomes a StringResult on the Left.
 */
package com.yandex.passport.internal.sloth.performers

import app.util.either.Either
import com.yandex.passport.api.limited.TwoFactorOtpProvider
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.command.data.GetOtpData

/**
 * The page's getOtp command: the one-time password that the host application's [otpProvider]
 * makes for the account the page names.
 */
internal class GetOtpCommandPerformer(
    private val otpProvider: TwoFactorOtpProvider?
) : ParamCommand<GetOtpData> {

    /**
     * Success is on the Left side and failure on the Right, so callers must read Either in that
     * order.
     */
    override suspend fun performCommand(params: SlothParams, data: GetOtpData): Either<CommandResult, CommandError> {
        // otpProvider is nullable because a host application need not supply one; "no_provider"
        // tells the page that no code can ever come from this device.
        val provider = otpProvider ?: return Either.Right(CommandError.OtpObtainingError("no_provider"))
        // The command data is wrapped in SlothAccountDataAdapter so that the provider receives the
        // account in the type it takes.
        val otp = provider.getOtp(SlothAccountDataAdapter(data))
            ?: return Either.Right(CommandError.OtpObtainingError("no_otp"))
        // The code is returned as plain text, unchanged.
        return Either.Left(StringResult(otp))
    }
}
