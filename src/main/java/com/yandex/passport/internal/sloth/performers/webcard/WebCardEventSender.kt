/*
 * Shares web card events, and its replay of one lets late collectors see the latest event.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebCardEventSender {
    val events = MutableSharedFlow<WebCardEvent>(replay = 1)
}
