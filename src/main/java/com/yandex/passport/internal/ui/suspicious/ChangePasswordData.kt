/*
 * Groups a URL string, a return Uri and an Environment into one data-class value.
 */
package com.yandex.passport.internal.ui.suspicious

import android.net.Uri
import com.yandex.passport.internal.Environment

internal data class ChangePasswordData(
    @JvmField
    val url: String,
    @JvmField
    val returnUrl: Uri,
    @JvmField
    val environment: Environment
)
