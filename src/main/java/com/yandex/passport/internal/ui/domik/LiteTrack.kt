package com.yandex.passport.internal.ui.domik

/**
 * The name the lite-registration screens give their track: [DomikRegistrationParams].
 */
internal typealias LiteTrack = DomikRegistrationParams
