/*
 * Models an authentication outcome as a closed set: Initial, Success, Cancelled or a failure.
 */
package com.yandex.passport.api

public sealed interface AuthResult {

    public object Initial : AuthResult

    public object Success : AuthResult

    public object Cancelled : AuthResult

    public class FailedWithException : AuthResult {

        /**
         * The class holds no state, so any two FailedWithException instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FailedWithException) return false
            return true
        }

        // All instances are equal, so they share one hash code.
        override fun hashCode(): Int = 0

        override fun toString(): String = "FailedWithException(throwable=null)"
    }
}
