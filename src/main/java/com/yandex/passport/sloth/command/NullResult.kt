/*
 * Command result whose JSON form is null, meaning no payload.
 */
package com.yandex.passport.sloth.command

object NullResult : CommandResult {

    override fun toJson(): String? {
        return null
    }
}
