/*
 * A stateless Exception handler shared through one static INSTANCE for Java callers.
 */
package com.yandex.passport.internal.sso

class IgnoreErrorLambda : (Exception) -> Unit {

    // Errors are deliberately ignored.
    override fun invoke(it: Exception) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorLambda()
    }
}
