package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack

/** The language the track already settled on: a sign-in's suggested one, a registration's display one, a social registration's suggested one. */
internal val BaseTrack.language: String?
    get() = when (this) {
        is AuthTrack -> suggestedLanguage
        is RegTrack -> displayLanguage
        is SocialRegistrationTrack -> suggestedLanguage
        else -> null
    }

/** The secret the code request is built with, which no field of it sends: the track id. */
internal val BaseTrack.secret: String?
    get() = trackId
