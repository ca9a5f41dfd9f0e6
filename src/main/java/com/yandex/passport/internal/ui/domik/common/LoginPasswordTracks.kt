package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.chooselogin.getSuggestions

/** The logins the backend suggested for the track of a login-and-password step. */
internal val BaseTrack.loginSuggestions: List<String> get() = getSuggestions()
