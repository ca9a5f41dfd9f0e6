/*
 * Checks that ExtraUidsDao keeps uids per app key and replaces each key's set as a whole. It reads
 * and writes through lambdas over one DatabaseHelper's readable and writable databases.
 */
package com.yandex.passport.internal.database

import android.app.Application
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraUidsDaoTest {

    @Test
    fun replacingTheUidsOfOneAppKeepsThoseOfOthers() {
        val helper = DatabaseHelper(RuntimeEnvironment.getApplication())
        val dao = ExtraUidsDao({ helper.readableDatabase }, { helper.writableDatabase })

        dao.replaceUids("a", listOf(Uid.from(1), Uid.from(2)))
        dao.replaceUids("b", listOf(Uid.from(3)))
        // Replacing a's set drops 1 and 2 and leaves b's 3 untouched.
        dao.replaceUids("a", listOf(Uid.from(4)))

        assertEquals(listOf(4L), dao.getUids(arrayOf("a")).map { it.value })
        // A null filter returns the uids of every app, here 3 and 4.
        assertEquals(setOf(3L, 4L), dao.getUids(null).map { it.value }.toSet())
        // An unknown app gives an empty list, not null.
        assertEquals(emptyList<Uid>(), dao.getUids(arrayOf("c")))
    }
}
