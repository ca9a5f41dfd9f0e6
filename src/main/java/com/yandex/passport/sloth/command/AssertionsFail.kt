package com.yandex.passport.sloth.command

import app.logging.Assertions

/**
 * Reports a state that should not happen through the assertion logger, the way Assertions'
 * own checks do: it is logged, not thrown.
 */
internal fun Assertions.fail(message: String) {
    logger.log(message, null)
}
