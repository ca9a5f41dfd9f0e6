/*
 * Defines the fixed error codes that commands report back to the page. Each error sits on the
 * Right side of an Either, and the interpreter sends its code to the page as the error.
 */
package com.yandex.passport.sloth.command

import app.util.either.Either

sealed class CommandError(val code: String) {

    /**
     * Puts this error on the Right side of an Either; JsCommandInterpreter treats Right as
     * failure.
     */
    fun <T> toEither(): Either<T, CommandError> = Either.Right(this)

    object BadTypesError : CommandError("bad_types")
    object InvalidMessageError : CommandError("invalid_message")
    object NoCodeInSmsError : CommandError("no_code_in_sms")
    object SaveError : CommandError("save_error")
    object PhoneHintNotAvailableError : CommandError("phone_hint_not_available")
    object NoSecretsError : CommandError("no_secrets")
    object UnsupportedProviderError : CommandError("unsupported_provider")

    /**
     * The code is built from the argument, so ArgMissingError("phone") has the code
     * "phone_missing".
     */
    class ArgMissingError(argName: String) : CommandError("${argName}_missing")
    class OtpObtainingError(message: String) : CommandError("otp_obtaining_error_$message")
}
