package com.yandex.passport.sloth.ui

/** The builder that [SlothUi.Callbacks] callers get by default. */
typealias DefaultSlothUiCallbacks = SlothComponentBuilder
