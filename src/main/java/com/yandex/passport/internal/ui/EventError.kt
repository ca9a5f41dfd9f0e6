package com.yandex.passport.internal.ui

import kotlinx.parcelize.Parcelize

/**
 * The [ErrorCode] that the sign-in screens pass as an event and keep in their arguments.
 */
@Parcelize
class EventError @JvmOverloads constructor(
    override val errorCode: String,
    override val exception: Throwable? = null,
) : ErrorCode(errorCode, exception)
