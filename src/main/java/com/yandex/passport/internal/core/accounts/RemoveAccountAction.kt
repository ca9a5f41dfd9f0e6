/*
 * Turns the outcome of an account removal into callback calls: on success it notifies the caller,
 * then clears extra uids for the account name in a launched task and deletes subscription rows for
 * the uid; on failure it logs and reports an error.
 */
package com.yandex.passport.internal.core.accounts

import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import com.yandex.passport.internal.entities.Uid
import kotlin.jvm.internal.Lambda
import app.bradenix.coroutines.launch
import app.logging.Log2
import app.logging.LogLevel2

class RemoveAccountAction(val future: AccountManagerFuture<Bundle>, val callback: AccountsUpdater.RemoveAccountCallback, val uid: Uid?, val storage: AndroidAccountManagerHelper, val accountName: String) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // getResult blocks until removal finishes and throws if it was cancelled or failed; a
        // missing boolean key reads as false.
        if (future.getResult().getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
            callback.onSuccess()
            // Success is reported before either cleanup step runs.
            launch {
                storage.clearExtraUids(accountName)
            }
            uid?.let {
                // Drop the subscription uids stored for the removed account
                val database: SQLiteDatabase = storage.databaseHelper.databaseProvider.invoke()
                // endTransaction in finally rolls the delete back unless setTransactionSuccessful
                // was reached.
                database.beginTransaction()
                try {
                    database.delete("extra_uids_for_subscription", "uid = ?", arrayOf(it.value.toString()))
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        } else {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Remove account result false")
            }
            callback.onFailure(RuntimeException("Failed to remove account"))
        }
    }
}
