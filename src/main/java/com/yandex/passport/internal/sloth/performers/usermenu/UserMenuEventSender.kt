/*
 * Holds the single flow that links finish command performers to their collectors.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.flow.MutableSharedFlow

class UserMenuEventSender {
    val finishEvents = MutableSharedFlow<FinishEvent>()
}
