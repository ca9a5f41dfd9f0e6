package com.yandex.passport.internal.ui.domik

/** The name the captcha screen gives [TotpFragmentFactory], the screen it opens for the one-time code. */
typealias AuthTrackFactory = TotpFragmentFactory
