/*
 * Drops one client token on request. It reports the drop, finds the master account that stored
 * that token, and deletes every tokens row that carries it. It then notifies the accounts updater
 * about that account and clears the current account. The account lookup must run before the
 * delete, because it reads the same table the delete empties.
 */
package com.yandex.passport.internal.methods.performer

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.database.tables.TokensTable
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object DropClientTokenAction : (ProviderDependencies, RpcMethod<*>) -> Unit {

    override fun invoke(dependencies: ProviderDependencies, method: RpcMethod<*>) {
        method as RpcMethod.DropToken
        val clientTokenValue = method.params.clientToken.value
        val tokensCache = dependencies.tokensCache
        // The report is sent before anything is deleted, so it fires even when no row holds this
        // token.
        tokensCache.eventReporter.reportClientTokenDropped(clientTokenValue)

        val tokensDao = tokensCache.databaseHelper.tokensDao
        // Look for the master account whose stored client token matches the dropped one, before its row is deleted
        val masterAccounts = tokensCache.accountsRetriever.retrieve().masterAccounts
        val account = masterAccounts.firstOrNull { account ->
            val uid = account.uid
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "getClientToken: uid=$uid")
            }
            // Only the first row for a uid is read. A uid with no row yields null, which does not
            // match the token, so the search moves on to the next account.
            val clientToken = tokensDao.readableDatabase()
                .query("tokens", TokensTable.PROJECTION, "uid = ?", arrayOf(uid.serialize()), null, null, null)
                .use { cursor ->
                    if (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("client_token"))
                    } else {
                        if (Log2.isEnabled()) {
                            Log2.log(LogLevel2.DEBUG, null, "getClientToken: no token for uid $uid")
                        }
                        null
                    }
                }
            clientToken == clientTokenValue
        }
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "dropClientToken: tokenValue.length=${clientTokenValue.length}")
        }
        // Rows are deleted by token value, not by uid, so every row holding this token goes
        // whether or not an account was matched.
        val rows = tokensDao.writableDatabase().delete("tokens", "client_token = ?", arrayOf(clientTokenValue))
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "dropClientToken(tokenValue): rows=$rows")
        }
        if (account != null) {
            tokensCache.accountsUpdater.onClientTokenDropped(account)
        }
        // The current uid is cleared on every call, even when no account matched and no row was
        // deleted.
        tokensCache.currentAccountStorage.setCurrentUid(null)
    }

}
