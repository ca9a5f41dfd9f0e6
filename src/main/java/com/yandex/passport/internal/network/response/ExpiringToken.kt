package com.yandex.passport.internal.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A client token the backend issued for the auth SDK: its [value] (null when the backend gave
 * none), its [tokenType] (e.g. "bearer"), how many seconds it stays valid ([expiresIn], 0 when
 * not told) and, for the "code" response type, the [authorizationCode]. Written by
 * passport-ui-bouncer from its only users (ui/authsdk AuthResult and NetworkAuthStep).
 */
@Parcelize
data class ExpiringToken(
    @JvmField val value: String?,
    @JvmField val tokenType: String? = null,
    @JvmField val expiresIn: Long = 0L,
    @JvmField val authorizationCode: String? = null,
) : Parcelable
