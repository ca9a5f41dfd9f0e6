package com.yandex.passport.common.ui.lang

import java.util.Locale

/**
 * The locale's language code, as [LocaleUtils.languageOf] gives it.
 */
fun Locale.languageOf(): String = LocaleUtils.languageOf(this)
