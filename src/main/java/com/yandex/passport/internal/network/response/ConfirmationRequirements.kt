package com.yandex.passport.internal.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which fields lite registration still asks for once the magic link is confirmed.
 */
@Parcelize
data class ConfirmationRequirements(
    val phoneRequirement: FieldError,
    val nameRequirement: FieldError,
    val passwordRequirement: FieldError,
) : Parcelable {

    companion object {
        /**
         * Nothing is asked for.
         */
        @JvmField
        val DEFAULT = ConfirmationRequirements(FieldError.NOT_USED, FieldError.NOT_USED, FieldError.NOT_USED)
    }
}
