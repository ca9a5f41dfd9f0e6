/*
 * Describes the ways the Auth SDK screen can end: the user cancels, a token is granted, an account
 * must be chosen, a Uid must log in again, or an error is thrown. Each case is turned into an
 * activity result and later parsed back by the activity's contract. Every class with fields
 * defines equals and hashCode by hand, so two results with the same field values compare equal.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.entities.Uid

internal sealed interface AuthSdkResult {
    /**
     * A singleton with no data, so every cancel is the same instance and when branches can match
     * it without an is check.
     */
    object Cancelled : AuthSdkResult

    class Success(
        val accessToken: String,
        val tokenType: String,
        val expiresIn: Long,
    ) : AuthSdkResult {
        /**
         * Equal only to another Success with the same token, token type and lifetime; for example,
         * two separate Success("abc", "Bearer", 3600) objects are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (accessToken != other.accessToken) return false
            if (tokenType != other.tokenType) return false
            if (expiresIn != other.expiresIn) return false

            return true
        }

        /**
         * Folds the three fields in the same order as equals, using the usual 31 multiplier, so
         * equal objects get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = accessToken.hashCode()
            result = 31 * result + tokenType.hashCode()
            result = 31 * result + expiresIn.hashCode()
            return result
        }

        override fun toString(): String {
            return "SuccessResult(accessToken=$accessToken, tokenType=$tokenType, expiresIn=$expiresIn)"
        }

    }

    class ChooseAccount(
        val challengeUid: Uid,
    ) : AuthSdkResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseAccount) return false

            if (challengeUid != other.challengeUid) return false

            return true
        }

        override fun hashCode(): Int {
            return challengeUid.hashCode()
        }

        override fun toString(): String {
            return "ChooseAccount(challengeUid=$challengeUid)"
        }


    }

    class Relogin(
        val selectedUid: Uid,
    ) : AuthSdkResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Relogin) return false

            if (selectedUid != other.selectedUid) return false

            return true
        }

        override fun hashCode(): Int {
            return selectedUid.hashCode()
        }

        override fun toString(): String {
            return "Relogin(selectedUid=$selectedUid)"
        }
    }

    class Failure(
        val throwable: Throwable,
    ) : AuthSdkResult {
        /**
         * Compares the wrapped throwables with their own equals. Throwable does not override it,
         * so unless a subclass does, two failures are equal only when they hold the same exception
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "FailedWithException(throwable=$throwable)"
        }

    }
}
