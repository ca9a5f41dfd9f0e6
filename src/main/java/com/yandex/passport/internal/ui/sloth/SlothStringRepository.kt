/*
 * Supplies Android string resource ids to the sloth UI. Fixed UI keys are mapped directly from
 * StringKey, while error codes from the flow go through the shared ErrorMapper.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.R
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey

class SlothStringRepository(private val commonErrors: ErrorMapper) : ResourceProvider {

    /**
     * This when has no else branch, so adding a StringKey constant stops compilation until a
     * resource is mapped for it.
     */
    override fun getStringRes(string: StringKey): Int = when(string) {
        StringKey.ERROR_UNEXPECTED -> R.string.passport_webview_unexpected_error_text
        StringKey.ERROR_404 -> R.string.passport_webview_404_error_text
        StringKey.ERROR_CONNECTION_LOST -> R.string.passport_webview_coonection_lost_error_text
        StringKey.BACK_BUTTON -> R.string.passport_webview_back_button_text
        StringKey.FATAL_ERROR_DIALOG_TEXT -> R.string.passport_fatal_error_dialog_text
        StringKey.FATAL_ERROR_DIALOG_BUTTON -> R.string.passport_fatal_error_dialog_button
        StringKey.DEBUG_INFORMATION_TITLE -> R.string.passport_debug_information_title
        StringKey.TRY_AGAIN -> R.string.passport_reg_try_again
    }

    /**
     * A null code is replaced with the literal "unknown error", so the mapper always receives a
     * non-null string, and its result for that text decides the message.
     */
    override fun getErrorStringRes(errorCode: String?): Int = commonErrors.mapError(errorCode ?: "unknown error")
}
