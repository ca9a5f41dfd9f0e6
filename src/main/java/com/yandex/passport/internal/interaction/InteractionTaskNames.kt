package com.yandex.passport.internal.interaction

/**
 * The names the interactions start their tasks under.
 */
internal typealias AnalyticsRequestTask = RetpathRequestTask

internal typealias PhonishAuthTask = PhoneRegistrationTask

/** A started task is active until it is canceled. */
internal val com.yandex.passport.legacy.async.AsyncTask.active: Boolean
    get() = !isCanceled
