/*
 * Resolves the UI locale, and a non-null forced locale from the helper's properties always wins.
 * getUiLanguage otherwise takes the first system locale's tag, falling back to the
 * passport_ui_language string if that read fails or is null. getDefaultLocale uses that string
 * directly.
 */
package com.yandex.passport.internal.ui.lang

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.LocaleUtils
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.helper.LocaleContextHelper
import java.util.Locale

@Suppress("DEPRECATION")
internal class AndroidLocaleProvider(
    private val context: Context,
    private val localeHelper: LocaleContextHelper
) : UiLanguageProvider {

    override fun getUiLanguage(): java.util.Locale = localeHelper.properties.forcedLocale ?: LocaleUtils.createLocale(
        runCatching { context.resources.configuration.locales[0] }.getOrNull()?.toLanguageTag()
            ?: context.getString(R.string.passport_ui_language)
    )

    fun getDefaultLocale(): java.util.Locale = localeHelper.properties.forcedLocale ?: LocaleUtils.createLocale(
        context.getString(R.string.passport_ui_language))
}
