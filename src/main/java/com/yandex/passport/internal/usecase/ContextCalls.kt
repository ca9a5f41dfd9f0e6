package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.AppContextHelper

/** The UI language, called for as the use cases' fallback when no language is suggested. */
internal fun AppContextHelper.getUiLanguage(): String = uiLanguage
