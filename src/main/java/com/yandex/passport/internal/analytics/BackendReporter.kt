package com.yandex.passport.internal.analytics

/**
 * The logger of backend results, under the name requests take it by.
 */
typealias BackendReporter = AnalyticsLogger
