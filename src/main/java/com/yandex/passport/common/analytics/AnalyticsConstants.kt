/*
 * Holds the ten-second interval between identifier retries in the provider.
 */
package com.yandex.passport.common.analytics

import app.time.Duration

internal object AnalyticsConstants {

    val timeout = Duration(Duration.ofIntParts(seconds = 10))
}
