package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.R
import com.yandex.passport.internal.ui.ErrorMapper

/**
 * The string shown for an error code: a lost network has its own text, any other code the
 * general one.
 */
internal fun ErrorMapper.mapError(errorCode: String): Int = when (errorCode) {
    ErrorMapper.NETWORK_ERROR -> R.string.passport_error_network
    else -> R.string.passport_error_unknown
}
