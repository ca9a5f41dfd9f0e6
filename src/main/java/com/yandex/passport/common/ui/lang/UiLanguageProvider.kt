package com.yandex.passport.common.ui.lang

import java.util.Locale

/**
 * Gives the language the passport UI is shown in.
 */
interface UiLanguageProvider {
    fun getUiLanguage(): Locale
}
