/*
 * Removes a stored account synchronously: the account is looked up by uid, removal is handed to
 * the asynchronous updater, and the calling thread blocks on a latch until the callback reports
 * back. The callback records any failure in a shared reference before releasing the latch, and the
 * caller rethrows that failure after it wakes.
 */
package com.yandex.passport.internal.core.accounts

import android.content.Context
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.report.reporters.RevokePlace
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class AccountRemover(
    val context: Context,
    val accountsRetriever: AccountsManager,
    val accountsUpdater: AccountsUpdater,
    val eventReporter: EventReporter
) {

    @Throws(AccountsRetrievalException::class)
    fun removeAccount(uid: Uid, shouldTryUseAmAuthority: Boolean, revokePlace: RevokePlace) {
        // Only the uid is used to match, so an unknown uid makes the whole call a silent no-op
        // rather than an error.
        val authAccount = accountsRetriever.retrieve().let { it.accounts.findAccountEntity(null, uid, null) }

        if (authAccount == null) {
            return
        }

        val error: AtomicReference<Exception?> = AtomicReference(null)
        val countDownLatch = CountDownLatch(1)
        accountsUpdater.removeAccount(
            authAccount,
            Callback(
                latch = countDownLatch,
                reference = error,
                uid = uid
            ),
            shouldTryUseAmAuthority,
            revokePlace = revokePlace
        )
        try {
            // Waits with no time limit; only an interrupt ends the wait early, and it surfaces as
            // an AccountsRetrievalException.
            countDownLatch.await()
        } catch (e: InterruptedException) {
            throw AccountsRetrievalException("timeout while waiting for account removal")
        }
        error.get()?.let {
            throw AccountsRetrievalException(it)
        }
    }

    private class Callback(
        private val latch: CountDownLatch,
        private val reference: AtomicReference<Exception?>,
        private val uid: Uid
    ) : AccountsUpdater.RemoveAccountCallback {

        override fun onSuccess() {
            latch.countDown()
        }

        override fun onFailure(ex: Exception) {
            if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, null, "removeAccount: uid=$uid", ex)
            // The error is stored before countDown so that the woken caller sees it; the latch
            // release orders the two steps.
            reference.set(ex)
            latch.countDown()
        }
    }

    companion object {
        @JvmField
        val allowedClients = arrayOf(
            "ru.yandex.mail",
            "ru.yandex.disk",
            "com.yandex.passport.testapp",
            "yandex.auto",
        )
    }
}
