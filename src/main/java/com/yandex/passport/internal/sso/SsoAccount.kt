/*
 * Flattens a list of SSO accounts into one Bundle and back. packAccounts writes a "size" entry
 * plus each account's fields under keys suffixed by its list index, and unpackAccounts walks
 * indices 0 until size. An entry survives unpacking only if its action fields validate; the
 * account row is optional. Invalid entries are logged and skipped rather than failing the whole
 * list.
 */
package com.yandex.passport.internal.sso

import android.os.Bundle
import app.logging.LogLevel2
import app.logging.Log2
import com.yandex.passport.internal.entities.Uid

/**
 * An account action paired with its optional account row, convertible to and from a [Bundle].
 */
data class SsoAccount(
    val accountAction: AccountAction,
    val accountRow: com.yandex.passport.internal.AccountItem?
) {

    companion object {

        /**
         * Keys whose presence at an index decides whether unpackAccounts rebuilds the row; token,
         * meta and stash keys are not checked.
         */
        private val bundleKeys = setOf("name", "uid", "user-info-body")

        fun packAccounts(accounts: List<SsoAccount>): Bundle {
            val bundles = mutableListOf<Bundle>()
            val result = Bundle()
            result.putInt("size", accounts.size)

            for ((index, data) in accounts.withIndex()) {
                val bundle = Bundle()

                // For index 2 the keys become "uid-2", "last-action-2" and so on; the action is
                // stored by its enum name.
                bundle.putString(indexedKey("uid", index), data.accountAction.uid.identifier)
                bundle.putInt(indexedKey("last-action-timestamp", index), data.accountAction.timestamp)
                bundle.putString(indexedKey("last-action", index), data.accountAction.lastAction.name)
                bundle.putLong(indexedKey("last-action-local-timestamp", index), data.accountAction.localTimestamp)

                if (data.accountRow != null) {
                    bundle.putString(indexedKey("name", index), data.accountRow.name)
                    bundle.putString(indexedKey("token", index), data.accountRow.token)
                    bundle.putString(indexedKey("user-info-body", index), data.accountRow.userInfoBody)
                    bundle.putString(indexedKey("user-info-meta", index), data.accountRow.userInfoMeta)
                    bundle.putString(indexedKey("stash-body", index), data.accountRow.stashBody)
                }

                bundles.add(bundle)
            }

            // Every key carries its index suffix, so merging all per-account bundles cannot
            // overwrite another account's entries.
            for (b in bundles) {
                result.putAll(b)
            }

            return result
        }

        fun unpackAccounts(bundle: Bundle): List<SsoAccount> {
            val result = mutableListOf<SsoAccount>()

            // A missing "size" reads as 0 by Bundle's default, giving an empty list.
            for (index in 0 until bundle.getInt("size")) {
                val accountResponse = run {
                    val uidStr = bundle.getString(indexedKey("uid", index))
                    val timestamp = bundle.getInt(indexedKey("last-action-timestamp", index))
                    val lastActionStr = bundle.getString(indexedKey("last-action", index))
                    val localTimestamp = bundle.getLong(indexedKey("last-action-local-timestamp", index))

                    // A missing int reads as 0, so only an explicitly negative timestamp is
                    // rejected here.
                    if (uidStr == null || lastActionStr == null || timestamp < 0) {
                        return@run null
                    }

                    val uid = Uid.fromString(uidStr) ?: return@run null

                    // valueOf throws for names other than ADD or DELETE; that becomes a skipped
                    // entry instead of a crash.
                    val lastAction = try {
                        AccountAction.ActionType.valueOf(lastActionStr)
                    } catch (ex: IllegalArgumentException) {
                        return@run null
                    }

                    AccountAction(uid, timestamp, lastAction, localTimestamp)
                }

                // The account row is restored only when all required keys are present
                val accountRow = if (bundleKeys.all { bundle.containsKey(indexedKey(it, index)) }) {
                    // The key check proves the name key exists, but it may map to null, which
                    // throws and aborts the whole unpack.
                    val name = bundle.getString(indexedKey("name", index))
                        ?: throw IllegalStateException("no account name for ${indexedKey("name", index)}")
                    // The last three arguments are null; the row kept is null whenever
                    // toPassportAccount returns null.
                    com.yandex.passport.internal.AccountItem(
                        name,
                        bundle.getString(indexedKey("token", index)),
                        bundle.getString(indexedKey("uid", index)),
                        bundle.getString(indexedKey("user-info-body", index)),
                        bundle.getString(indexedKey("user-info-meta", index)),
                        bundle.getString(indexedKey("stash-body", index)),
                        null, null, null
                    ).toPassportAccount()?.accountRow
                } else {
                    null
                }

                val data = if (accountResponse != null) SsoAccount(accountResponse, accountRow) else null

                // Invalid entries are skipped, so the result can be shorter than "size".
                if (data == null) {
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, "Error while unpacking bundle, continue: ${bundle.keySet()}")
                    }
                } else {
                    result.add(data)
                }
            }

            return result
        }

        /**
         * Example: indexedKey("token", 3) returns "token-3".
         */
        fun indexedKey(fieldName: String, index: Int): String = "$fieldName-$index"
    }
}
