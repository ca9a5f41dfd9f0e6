/*
 * Checks that CredentialsStorage derives an account type from the saved account, and gives a uid
 * only while an account is saved. Accounts are dynamic proxies that answer each method by its name
 * from a map, and the storage writes to Robolectric's application preferences.
 */
package app.account

import android.app.Application
import app.platform.prefs.PrefsStoreFactory
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialsStorageTest {
    private val storage = CredentialsStorage(PrefsStoreFactory(RuntimeEnvironment.getApplication()))

    private fun account(vararg values: Pair<String, Any?>): PassportAccount {
        val map = mapOf("getUid" to Uid(Environment.PRODUCTION, 7L)) + values
        // A method missing from the map returns false if it returns a primitive boolean, since a
        // null there would throw when unboxed; any other method returns null. Entries in values
        // override the default getUid, because the right-hand map wins.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportAccount::class.java)) { _, method, _ ->
            map[method.name] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PassportAccount
    }

    @Test
    fun accountTypeTakesTheFirstMatchingKind() {
        val cases = listOf(
            account("isPhoneAccount" to true, "getNativeDefaultEmail" to "a@b.c") to "phonish",
            account("getNativeDefaultEmail" to "a@b.c") to "yandex",
            account("isLiteAccount" to true, "getNativeDefaultEmail" to "a@b.c") to "lite",
            account("isSocial" to true) to "social",
            account("getNativeDefaultEmail" to "") to "yandex.no_email",
        )
        // Each save replaces the previous account, so each type is read from the account just
        // saved.
        for ((account, expected) in cases) {
            storage.saveAccount(account)
            assertEquals(expected, storage.accountType)
        }
    }

    @Test
    fun uidIsReadOnlyWhileAnAccountIsSaved() {
        assertNull(storage.getUid2())
        storage.saveAccount(account())
        assertEquals(7L, storage.getUid2())
        // After clear, the uid is null again, as before any save.
        storage.clear()
        assertNull(storage.getUid2())
    }
}
