package com.yandex.passport.internal.ui.bouncer

/** The name [BouncerUi] knows [ViewProvider] by: it hands the screen's slot view to the layout. */
typealias BouncerScreenViewProvider = ViewProvider
