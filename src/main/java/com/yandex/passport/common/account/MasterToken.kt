package com.yandex.passport.common.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The account's master token (x-token); [value] is null when the account has none.
 */
@Parcelize
data class MasterToken(val value: String?) : Parcelable {

    /**
     * The token as an account row stores it.
     */
    val item: String? get() = value

    companion object {
        fun fromValue(value: String?): MasterToken = MasterToken(value)
    }
}
