/*
 * Drives the SDK's account authenticator the way the account manager would: two accounts are
 * stored, the service is found by its authenticator action and metadata, bound, and called through
 * its binder interface off the main looper. Each call's answer arrives through a response stub
 * that completes a future. The removal checks must run in this order, because the revoked-token
 * list only grows.
 */
package com.eldador

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Service
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The SDK's account authenticator as the system's account manager reaches it in the running app on
 * the stand-in passport backend: found by its action, its xml naming the SDK's account type, bound,
 * and called through its binder from a thread of the system's (which holds ACCOUNT_MANAGER).
 */
class AccountAuthenticatorTest : PassportScreenTest() {

    @Test
    fun removalRevokesOnlyThatAccountsTokenAndAddingIsUnsupported() {
        val app = RuntimeEnvironment.getApplication()
        passport.storeAccount(8901, "master-anna", "Anna")
        passport.storeAccount(8902, "master-boris", "Boris")
        // Sorting by name gives a fixed order, which the index-based removals below rely on.
        val accounts = AccountManager.get(app).getAccountsByType("com.yandex.passport").sortedBy { it.name }

        val action = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // The pair holds the declared service and the xml named by the authenticator meta-data
        // key.
        val (service, xml) = declaredService(action, AccountManager.AUTHENTICATOR_META_DATA_NAME)
        assertEquals("com.yandex.passport", xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))
        // The declared class name is loaded and narrowed to Service, and asSubclass throws if it
        // is not one; it is bound with the same action the lookup used.
        val binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), action)
            .create().get().onBind(action)
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)
        // Granted before any call is made, as the system's caller would hold it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)

        // Both outcomes end in a Bundle. An error becomes a bundle holding only KEY_ERROR_CODE,
        // and onRequestContinued leaves the future open. A call that never answers fails at the
        // 30-second get timeout.
        fun answer(what: String, call: (IAccountAuthenticatorResponse) -> Unit): Bundle = offMainLooper(what) {
            val answer = CompletableFuture<Bundle>()
            call(object : IAccountAuthenticatorResponse.Stub() {
                override fun onResult(value: Bundle) { answer.complete(value) }
                override fun onRequestContinued() = Unit
                override fun onError(code: Int, message: String?) { answer.complete(Bundle().apply { putInt(AccountManager.KEY_ERROR_CODE, code) }) }
            })
            answer.get(30, TimeUnit.SECONDS)
        }
        fun allowRemoval(account: Account) = answer("the removal of ${account.name}") { authenticator.getAccountRemovalAllowed(it, account) }

        assertTrue(allowRemoval(accounts[0]).getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
        // Only the first removal has run, so the second account's token is still unrevoked.
        assertEquals(listOf("master-anna"), passport.backend.revokedTokens())
        assertTrue(allowRemoval(accounts[1]).getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
        // Tokens are listed in the order of the removals.
        assertEquals(listOf("master-anna", "master-boris"), passport.backend.revokedTokens())
        val added = answer("the adding") { authenticator.addAccount(it, "com.yandex.passport", null, null, Bundle()) }
        // The error code is read the same way whether the authenticator answered through onError
        // or put the code in its result.
        assertEquals(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, added.getInt(AccountManager.KEY_ERROR_CODE))
    }
}
