/*
 * Decoded command: its method, the request id for the reply, and the typed payload.
 */
package com.yandex.passport.sloth.command

data class JsCommand<D>(
    val method: CommandMethod,
    val requestId: String,
    val data: D,
)
