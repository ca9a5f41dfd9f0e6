/*
 * Closed set of outcomes handed to SlothController.showResult, so a when over it can cover every
 * variant without an else branch.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.common.url.CommonUrl

sealed interface AuthOutcome {
    class LoadError(val code: Int, val url: CommonUrl) : AuthOutcome {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadError) return false

            if (code != other.code) return false
            if (url != other.url) return false

            return true
        }

        /**
         * Mixes both fields that equals compares, so equal errors hash alike; for example, code
         * 404 gives 31 * 404 = 12524 plus the url's hash.
         */
        override fun hashCode(): Int {
            var result = code
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(code=$code, url=$url)"
        }
    }

    object Completed : AuthOutcome

    data class Fail(val runInNative: Boolean) : AuthOutcome

    data class FailedCurrentAuth(
        val showMessage: Boolean,
    ) : AuthOutcome

    object Cancelled : AuthOutcome
}
