package com.yandex.passport.internal.ui.domik.chooselogin

import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack

/** The logins the backend suggested for the track of a login step; none for other tracks. */
internal fun BaseTrack.getSuggestions(): List<String> = when (this) {
    is RegTrack -> suggestedLogins.orEmpty()
    is SocialRegistrationTrack -> logins.orEmpty()
    else -> emptyList()
}
