package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A token the backend issued to one client (by its decrypted client id) for an account.
 */
@Parcelize
data class ClientToken(
    @JvmField val value: String,
    @JvmField val decryptedClientId: String,
) : Parcelable
