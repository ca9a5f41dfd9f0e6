/*
 * Each request from the account manager is answered at once with a result bundle, and the response
 * object is never used. Requests to edit, add, confirm, update or issue a token all get the same
 * unsupported-operation error from one helper. Only a removal request does work: it looks the
 * account up in a fresh snapshot and revokes its token before allowing the removal.
 */
package com.yandex.passport.internal.core.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.tokens.TokenProvider
import com.yandex.passport.internal.core.tokens.TokenRevoker
import com.yandex.passport.internal.database.DatabaseHelper

/**
 * The SDK's account authenticator for the system account manager. Accounts are added and their
 * tokens issued inside the SDK only; when the system removes an account, its master token is
 * revoked first.
 */
class Authenticator(
    context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val tokenRevoker: TokenRevoker,
    private val databaseHelper: DatabaseHelper,
    private val tokenProvider: TokenProvider,
) : AbstractAccountAuthenticator(context) {

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        unsupported()

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = unsupported()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle =
        unsupported()

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = unsupported()

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = unsupported()

    /**
     * Answers false for any features asked for, even when none are asked for.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }

    /**
     * Removals started through AccountsUpdater.removeAccount, which revokes first and then calls
     * the account manager, also reach this method.
     */
    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account): Bundle {
        val snapshot = accountsRetriever.retrieve()
        // An account that is not in the snapshot is not revoked, yet the removal below is still
        // allowed.
        AccountsSnapshot.findAccountEntity(snapshot.accounts, account, null, null)?.let { tokenRevoker.revokeToken(it) }
        return Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true) }
    }

    /**
     * The error code and message keys make the account manager report a failure to the caller
     * instead of treating the bundle as a result.
     */
    private fun unsupported(): Bundle = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "unsupported")
    }
}
