package com.yandex.passport.internal.interaction

/**
 * The names the interactions start their tasks under.
 */
internal typealias AnalyticsRequestTask = RetpathRequestTask

internal typealias PhonishAuthTask = PhoneRegistrationTask

/** What the magic-link polling reads of its task: true once the task is canceled, which stops the polling. */
internal val com.yandex.passport.legacy.async.AsyncTask.active: Boolean
    get() = isCanceled
