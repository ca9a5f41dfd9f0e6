package com.yandex.passport.internal.ui.suspicious

import android.net.Uri
import com.yandex.passport.internal.Environment

/**
 * Carries what the change-password step needs, posted by SuspiciousEnterInteraction.
 */
internal data class ChangePasswordData(
    val url: String,
    val returnUrl: Uri,
    val environment: Environment
)
