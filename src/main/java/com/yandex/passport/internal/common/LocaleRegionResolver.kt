package com.yandex.passport.internal.common

import java.util.Locale

internal class LocaleRegionResolver {

    /**
     * Получаем регион из локали.
     */
    fun getRegionCode(locale: Locale): String {
        // Only the language code is matched and the country is ignored, so "ru-KZ" gives "ru", not
        // "kz". Unlisted languages also give "ru".
        return when (locale.language) {
            // Белорусский
            "be" -> "by"
            // Русский
            "ru" -> "ru"
            // Армянский
            "hy" -> "ru"
            // Грузинский
            "ka" -> "ru"
            // Казахский
            "kk" -> "kz"
            // Эстонский
            "et" -> "ee"
            // Латышский
            "lv" -> "lv"
            // Литовский
            "lt" -> "lt"
            // Украинский
            "uk" -> "ua"
            // Польский
            "pl" -> "pl"
            // Турецкий
            "tr" -> "com.tr"
            // Финский
            "fi" -> "fi"
            // Если не удалось ничего определить, значит используется ru
            else -> "ru"
        }
    }
}
