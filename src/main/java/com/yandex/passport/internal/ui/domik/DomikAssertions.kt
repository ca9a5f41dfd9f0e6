package com.yandex.passport.internal.ui.domik

import app.logging.Assertions

/**
 * The assertions' switch and reporter, as the sign-in steps reach them: `Assertions.checker`,
 * `Assertions.settings` and `Assertions.reporter` all name this one.
 */
internal object DomikAssertions {
    fun isEnabled(): Boolean = Assertions.isEnabled

    /** Logs a failed assertion with its cause through the assertions' logger. */
    fun fail(message: String, throwable: Throwable?) = Assertions.logger.log(message, throwable)
}

internal val Assertions.checker: DomikAssertions get() = DomikAssertions

internal val Assertions.settings: DomikAssertions get() = DomikAssertions

internal val Assertions.reporter: DomikAssertions get() = DomikAssertions
