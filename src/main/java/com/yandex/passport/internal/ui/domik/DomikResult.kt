package com.yandex.passport.internal.ui.domik

/**
 * The name the sign-in screens give the result of a finished sign-in: [DomikArguments].
 */
internal typealias DomikResult = DomikArguments
