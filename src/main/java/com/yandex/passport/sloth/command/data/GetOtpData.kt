/*
 * Holds a command's arguments as a kotlinx-serializable value; kind, uid and machineReadableLogin
 * have no defaults, so the other four may be omitted.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class GetOtpData(
    val kind: String,
    val uid: String?,
    val machineReadableLogin: String?,
    val isTeam: Boolean? = null,
    val pin: String? = null,
    val secret: String? = null,
    val timestamp: Long? = null,
)
