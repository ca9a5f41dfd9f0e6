package com.yandex.passport.internal

import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.legacy.LegacyLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The work the start of the SDK's process leaves to other threads once the global component is
 * in [DependencyContainer]. A failure is logged; the start does not wait for any of them.
 */
object DatabaseWarmUp : Runnable {

    /**
     * Opens the SDK's database, so its creation or upgrade is done before the first caller needs
     * it.
     */
    override fun run() {
        try {
            DependencyContainer.getPassportProcessGlobalComponent().getDatabaseHelper().writableDatabase
        } catch (e: RuntimeException) {
            LegacyLogger.error("database warm-up failed", e)
        }
    }
}

/**
 * Resubscribes the accounts to pushes when the SDK version that last subscribed them is not the
 * running one (none yet, or an update); the subscription stores the running version.
 * [completion] is the continuation a coroutine builder may give; the block ignores it.
 */
class PushResubscribeOnUpdate(
    private val component: PassportProcessGlobalComponent,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    fun run() {
        if (component.getPreferenceStorage().version != SDK_VERSION) {
            component.getPushSubscriptionScheduler().enqueueSubscription()
        }
    }

    companion object {
        const val SDK_VERSION = "7.36.1"
    }
}

/**
 * Reads the accounts once in the background, so the first read (which brings the SSO version up
 * to date) is not made by a screen. [completion] is the continuation a coroutine builder may give;
 * the block ignores it.
 */
class AccountsPreload(
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    fun run() {
        try {
            DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve()
        } catch (e: Exception) {
            LegacyLogger.error("accounts preload failed", e)
        }
    }
}
