package com.yandex.passport.sloth

/**
 * The name some callers give [com.yandex.passport.sloth.ui.SlothComponentBuilder], the default
 * callbacks that build a sloth screen's component.
 */
typealias DefaultSlothCallbacks = com.yandex.passport.sloth.ui.SlothComponentBuilder
