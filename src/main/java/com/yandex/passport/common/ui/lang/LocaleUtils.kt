package com.yandex.passport.common.ui.lang

import java.util.Locale

/**
 * Инвариант: есть дефолтный locale с кодом en и страной US
 */
object LocaleUtils {
    init {
        // The locale built here is not stored.
        createLocale("en", country = "US")
    }

    /**
     * Empty country and variant give a language-only locale.
     */
    fun createLocale(language: String, country: String = "", variant: String = ""): Locale {
        return Locale(language, country, variant)
    }

    inline fun languageOf(locale: Locale): String {
        return locale.language
    }
}
