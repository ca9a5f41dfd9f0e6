package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.analytics.AnalyticsFromValue

/** [AnalyticsFromValue.authByCookie] under the name the cookie performer reads it by. */
internal val AnalyticsFromValue.Companion.cookie: AnalyticsFromValue
    get() = AnalyticsFromValue.authByCookie
