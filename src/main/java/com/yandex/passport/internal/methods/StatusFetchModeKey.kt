/*
 * Enum bundle codec for the status fetch mode under "status-fetch-mode".
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.upgrader.StatusFetchMode

internal object StatusFetchModeKey : EnumBundleCodec<StatusFetchMode>("status-fetch-mode", StatusFetchMode::class)
