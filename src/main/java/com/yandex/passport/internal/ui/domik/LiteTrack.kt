package com.yandex.passport.internal.ui.domik

/**
 * The name the lite-registration screens give their track: [DomikRegistrationParams].
 */
internal typealias LiteTrack = DomikRegistrationParams

/** The name the password screen gives [LiteTrack], the track of a sign-in by magic link. */
internal typealias MagicLinkTrack = LiteTrack
