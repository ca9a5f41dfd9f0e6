package com.yandex.passport.internal.core.sync

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import com.yandex.passport.common.Clock
import java.util.concurrent.TimeUnit

/**
 * Turns on the periodic sync of the SDK's sync adapter ([authority]) for an account, every
 * [syncPeriodMillis].
 */
class SyncHelper(
    private val context: Context,
    private val authority: String,
    private val syncPeriodMillis: Long,
    private val clock: Clock,
) {

    /**
     * The form the component calls, with a last argument it always passes as null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, authority: String, syncPeriodMillis: Long, clock: Clock, unused: Any?) :
        this(context, authority, syncPeriodMillis, clock)

    fun enableSync(account: Account) {
        ContentResolver.setIsSyncable(account, authority, 1)
        ContentResolver.setSyncAutomatically(account, authority, true)
        ContentResolver.addPeriodicSync(
            account, authority, Bundle.EMPTY, TimeUnit.MILLISECONDS.toSeconds(syncPeriodMillis)
        )
    }
}
