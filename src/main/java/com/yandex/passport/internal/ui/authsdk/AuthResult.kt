package com.yandex.passport.internal.ui.authsdk

import android.os.Parcelable
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.ExpiringToken
import kotlinx.parcelize.Parcelize

/**
 * What the auth SDK hands back to the calling app: the client token issued for [uid], the JWT when
 * one was asked for, and every scope granted so far.
 */
@Parcelize
internal data class AuthResult(
    @JvmField val clientToken: ExpiringToken,
    @JvmField val uid: Uid,
    @JvmField val clientId: String,
    @JvmField val jwtToken: JwtToken?,
    @JvmField val grantedScopes: ArrayList<String>
) : Parcelable
