/*
 * Lists the outcomes a web card screen can report back to its caller: plain dismissal,
 * cancellation, URL opening, relogin with a chosen account, or failure.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.entities.Uid

sealed interface WebCardResult {

    object Dismissed : WebCardResult

    object Cancelled : WebCardResult

    data class OpenUrl(val url: String) : WebCardResult {
        /**
         * toString hides the URL so that logging a result does not expose it; the purpose is still
         * printed.
         */
        override fun toString() = "OpenUrl(url=hidden)"
    }

    data class OpenUrlWithPurpose(val url: String, val purpose: String) : WebCardResult {
        override fun toString() = "OpenUrl(url=hidden, purpose=$purpose)"
    }

    data class Relogin(val selectedUid: Uid) : WebCardResult {
        override fun toString() = "Relogin(${selectedUid.value})"
    }

    data class Failed(val throwable: Throwable) : WebCardResult {
        override fun toString() = "FailedWithException(throwable=$throwable)"
    }
}
