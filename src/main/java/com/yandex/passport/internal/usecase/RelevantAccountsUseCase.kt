/*
 * Loads the device's master accounts on the IO dispatcher and narrows them to those the given
 * login properties allow. doExecute builds an AccountFilter from the properties' filter and
 * applies it to the loaded list. It returns the full snapshot, the filtered list and the original
 * properties together in Loaded, so callers keep all three.
 */
package com.yandex.passport.internal.usecase

import app.logging.Log2
import app.logging.LogLevel2
import app.usecase.UseCase
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.bitflag.BitFlag
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.LoginProperties

internal class RelevantAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever
) : UseCase<LoginProperties, RelevantAccountsUseCase.Loaded>(coroutineDispatchers.io) {

    override suspend fun doExecute(arg: LoginProperties): Loaded {
        var accountsSnapshot: AccountsSnapshot
        var accounts: List<PassportAccount>
        // A SecurityException from retrieval is logged and treated as no accounts, so the result
        // still holds an empty snapshot and an empty relevant list instead of failing.
        try {
            accountsSnapshot = accountsRetriever.retrieve()
            accounts = accountsSnapshot.masterAccounts
        } catch (e: SecurityException) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "SecurityException", e)
            }
            accounts = emptyList()
            accountsSnapshot = AccountsSnapshot(emptyList())
        }
        // When phonish accounts are requested, the filter is built directly from the properties'
        // filter fields, without the social and lite changes of the other branch; a null secondary
        // environment stays null.
        val filter = if (arg.filter.includes(AccountType.PHONISH)) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Going to filter only phonish accounts")
            }
            AccountFilter(
                primaryEnvironment = Environment.from(arg.filter.primaryEnvironment),
                secondaryEnvironment = arg.filter.secondaryEnvironment?.let { Environment.fromInteger((it as Environment).integer) },
                type = BitFlag(arg.filter.accountTypeFlags),
                partitionSet = arg.filter.partitionSet
            )
        } else {
            val builder = AccountFilter.Builder()
            builder.from(arg.filter)
            // Social accounts are included only when the options' enabled flag is true, and lite
            // accounts are always added on top of whatever the copied filter allows.
            builder.accountTypes.set(AccountType.SOCIAL, arg.options.enabled)
            builder.include(AccountType.LITE)

            builder.build()
        }
        val relevantAccounts = AccountList(filter.filter(accounts))
        return Loaded(accountsSnapshot, relevantAccounts, arg)
    }

    data class Loaded(
        val accountsSnapshot: AccountsSnapshot,
        val relevantAccounts: AccountList,
        val loginProperties: LoginProperties
    )
}
