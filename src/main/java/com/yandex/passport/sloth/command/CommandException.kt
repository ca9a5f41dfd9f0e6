/*
 * Exception whose message is the error code, tagged with the method and request id.
 */
package com.yandex.passport.sloth.command

class CommandException(
    val methodName: String,
    val requestId: String?,
    val error: CommandError
) : Exception(error.code)
