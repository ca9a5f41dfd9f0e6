package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.analytics.AnalyticsFromValue

/** The analytics source string under the name the saving use case reads it by. */
internal fun AnalyticsFromValue.toValue(): String = value
