/*
 * Fixed set of keys naming the error, button, dialog and title texts.
 */
package com.yandex.passport.sloth.ui.string

enum class StringKey {
    ERROR_UNEXPECTED,
    ERROR_404,
    ERROR_CONNECTION_LOST,
    BACK_BUTTON,
    FATAL_ERROR_DIALOG_TEXT,
    FATAL_ERROR_DIALOG_BUTTON,
    DEBUG_INFORMATION_TITLE,
    TRY_AGAIN,
}
