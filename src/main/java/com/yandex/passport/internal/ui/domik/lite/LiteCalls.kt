package com.yandex.passport.internal.ui.domik.lite

import app.bradenix.network.wrapInBold as wrapTextInBold
import com.yandex.passport.internal.interaction.MailAppsLoader
import com.yandex.passport.internal.interaction.OpenWithAppsInteraction

/** The login of a lite track in bold markup; a track without one shows "null", as String.format does. */
internal fun String?.wrapInBold(): String = toString().wrapTextInBold()

/** Lists the mail apps the user can open the sent message with; runs off the main thread. */
internal fun OpenWithAppsInteraction.load() = MailAppsLoader(this).run()
