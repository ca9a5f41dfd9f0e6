package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsDelta
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer
import com.yandex.passport.internal.core.sync.SyncHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.storage.PreferenceStorage
import dagger.Lazy

/**
 * Keeps a copy of the system accounts in the SDK's database and tells, at each backup, how the
 * accounts changed since the last one.
 */
class AccountsBackuper internal constructor(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
    private val databaseHelper: DatabaseHelper,
    private val syncHelper: SyncHelper,
    private val accountsAnnouncer: Lazy<AccountsAnnouncer>,
    private val preferenceStorage: PreferenceStorage,
    private val eventReporter: EventReporter2,
) {

    /**
     * Compares the system accounts with the kept copy, by account name, then keeps the system
     * accounts as the new copy. An account whose only change is its master token is in
     * masterTokenUpdated, one that did not change is in skipped. Each added account gets the
     * periodic sync.
     */
    @Synchronized
    fun backup(): AccountsDelta {
        val current = androidAccountManagerHelper.getAccountRows()
        val kept = databaseHelper.getAccountRows().associateBy { it.name }
        val currentNames = current.mapTo(HashSet()) { it.name }

        val added = ArrayList<AccountItem>()
        val updated = ArrayList<AccountItem>()
        val masterTokenUpdated = ArrayList<AccountItem>()
        val skipped = ArrayList<AccountItem>()
        for (row in current) {
            val old = kept[row.name]
            when {
                old == null -> added.add(row)
                old == row -> skipped.add(row)
                old.copy(token = row.token) == row -> masterTokenUpdated.add(row)
                else -> updated.add(row)
            }
        }
        val removed = kept.values.filter { it.name !in currentNames }

        databaseHelper.replaceAccountRows(current)
        added.forEach { syncHelper.enableSync(it.toAccount()) }
        return AccountsDelta(added, updated, masterTokenUpdated, removed, skipped)
    }
}
