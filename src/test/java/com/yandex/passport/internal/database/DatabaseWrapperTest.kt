/*
 * Checks DatabaseWrapper's push subscriptions for one production uid. A second insert for the same
 * uid replaces the first, exists matches both the uid and the token hash, and deleting by uid
 * removes the subscription.
 */
package com.yandex.passport.internal.database

import android.app.Application
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.PushSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseWrapperTest {

    private val dao = DatabaseWrapper(DatabaseHelper(RuntimeEnvironment.getApplication()))
    private val uid = Uid.create(Environment.PRODUCTION, 42)

    @Test
    fun aSubscriptionIsKeptPerAccountAndOnlyItsTokenMatches() {
        dao.insert(PushSubscription(uid, "old-hash"))
        // Same uid with a new hash, so all then holds only this subscription.
        dao.insert(PushSubscription(uid, "new-hash"))

        assertEquals(listOf(PushSubscription(uid, "new-hash")), dao.all)
        assertTrue(dao.exists(PushSubscription(uid, "new-hash")))
        // The replaced hash no longer matches.
        assertFalse(dao.exists(PushSubscription(uid, "old-hash")))
        // The same hash under another uid does not match.
        assertFalse(dao.exists(PushSubscription(Uid.create(Environment.PRODUCTION, 43), "new-hash")))
    }

    @Test
    fun deletingTheAccountEndsItsSubscription() {
        dao.insert(PushSubscription(uid, "hash"))
        dao.delete(uid)

        // Neither the lookup by uid nor the full list shows anything left.
        assertNull(dao.findByUid(uid))
        assertTrue(dao.all.isEmpty())
    }
}
