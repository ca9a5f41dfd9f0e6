/*
 * Exposes a shared stream of NetworkStatus values that several collectors can observe at once.
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.flow.SharedFlow

interface EventSource {
    val events: SharedFlow<NetworkStatus>
}
