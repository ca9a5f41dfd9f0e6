package app.locale

import app.flags.Language
import java.util.Locale

/**
 * Picks the flags' [Language] from the device's current locale; a language the flags don't know is
 * [Language.Other].
 */
object LanguageLoader : () -> Language {
    override fun invoke(): Language {
        val code = Locale.getDefault().language
        return Language.values().firstOrNull { it != Language.Other && it.label == code } ?: Language.Other
    }
}
