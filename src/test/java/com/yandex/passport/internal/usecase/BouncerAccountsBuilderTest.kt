/*
 * Checks the order in which BouncerAccountsBuilder lays out accounts and children. Each account is
 * a dynamic proxy that answers only a fixed set of members, wrapped in a CommonAccount. It is
 * passed to execute together with a map from a parent string to that parent's child entries.
 * Execute runs inside runBlocking on unconfined dispatchers, so the result comes back on the test
 * thread. One test checks grouping by authorization and passport; the other checks that a lite
 * child and its siblings are nested under their parent.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BouncerAccountsBuilderTest {

    /**
     * Unconfined dispatchers run any switch the builder makes in place, so execute does all of its
     * work inside the runBlocking call and needs no extra threads.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /** An account answering only the members the builder reads. */
    private fun account(
        uid: Long,
        authorized: Boolean,
        passport: Boolean,
        lite: Boolean = false,
        phone: String? = null,
    ): PassportAccount = Proxy.newProxyInstance(
        PassportAccount::class.java.classLoader,
        arrayOf(PassportAccount::class.java),
    ) { proxy, method, args ->
        when (method.name) {
            "getUid" -> Uid.from(uid)
            "isAuthorized" -> authorized
            "isPassportAccount" -> passport
            "isLiteAccount" -> lite
            "getPhone" -> phone
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "account $uid"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PassportAccount

    /**
     * The parent string is what ties a child to a parent; the lite-child test gives the parent
     * account the phone "parent", the same string used as the key of the children map; the three
     * text fields are all c followed by the uid.
     */
    private fun child(uid: Long, parent: String, plus: Boolean) =
        SelectedChild.ChildAccount(Uid.from(uid), parent, true, plus, "c$uid", "c$uid", "c$uid", null)

    /**
     * The proxy throws UnsupportedOperationException for any member it does not answer, so this
     * call fails loudly if the builder starts reading other account data.
     */
    private fun build(accounts: List<PassportAccount>, children: Map<String, List<SelectedChild.ChildAccount>>) =
        runBlocking {
            BouncerAccountsBuilder(dispatchers).execute(
                BouncerAccountsBuilder.Params(accounts.map { SelectedChild.CommonAccount(it) }, children)
            )
        }

    /**
     * Authorized accounts come before unauthorized ones and passport accounts before other ones,
     * whatever order they came in.
     */
    @Test
    fun accountsAreGroupedByAuthorizationThenPassport() {
        val unauthorizedOther = account(1, authorized = false, passport = false)
        val unauthorizedPassport = account(2, authorized = false, passport = true)
        val authorizedOther = account(3, authorized = true, passport = false)
        val authorizedPassport = account(4, authorized = true, passport = true)

        // The input is uids 1, 2, 3, 4 and the expected output is 4, 3, 2, 1; sorting by passport
        // first would give 4, 2, 3, 1, so this order shows that authorization is compared before
        // passport.
        val result = build(listOf(unauthorizedOther, unauthorizedPassport, authorizedOther, authorizedPassport), emptyMap())

        // The proxies compare by identity, so the expected list is built from the same instances
        // created above, not from fresh accounts with equal fields.
        assertEquals(
            listOf(authorizedPassport, authorizedOther, unauthorizedPassport, unauthorizedOther)
                .map { SelectedChild.CommonAccount(it) },
            result,
        )
    }

    /**
     * A lite account that is a child of a listed parent is shown once, right under the parent, in
     * place of the child's own entry; the parent's other children follow, those with Plus first.
     */
    @Test
    fun liteChildAccountIsNestedUnderItsParent() {
        val parent = account(10, authorized = true, passport = true, phone = "parent")
        val liteChild = account(11, authorized = true, passport = false, lite = true)
        val kid = child(12, "parent", plus = false)
        val plusKid = child(13, "parent", plus = true)
        // The child entry with uid 11 has the same uid as liteChild; the expected result holds uid
        // 11 once, as CommonAccount(liteChild), and no ChildAccount for it.
        val children = mapOf("parent" to listOf(child(11, "parent", plus = false), kid, plusKid))

        // liteChild is passed before its parent yet must come after it, and plusKid (uid 13) must
        // come ahead of kid (uid 12) even though kid is listed first.
        val result = build(listOf(liteChild, parent), children)

        assertEquals(
            listOf(SelectedChild.CommonAccount(parent), SelectedChild.CommonAccount(liteChild), plusKid, kid),
            result,
        )
    }
}
