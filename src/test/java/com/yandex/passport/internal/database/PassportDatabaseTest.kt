/*
 * Checks the diary tables of the Room PassportDatabase and DatabaseHelper's client tokens. The
 * Room database lives in memory, allows main-thread queries so DAO calls run directly in the test,
 * and is closed after each test. Diary method rows are inserted with an issue time and counted per
 * name over an inclusive time range. Once marked with an upload id, later counts skip them and
 * old-row deletes may remove them.
 */
package com.yandex.passport.internal.database

import android.app.Application
import androidx.room.Room
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.database.diary.DiaryEntry
import com.yandex.passport.internal.database.diary.DiaryUpload
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.diary.DiaryMethodStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassportDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, PassportDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        database.close()
    }

    private fun method(name: String, issuedAt: Long) {
        database.diaryDao().insertMethod(DiaryEntry(name = name, isUiMethod = false, issuedAt = issuedAt))
    }

    @Test
    fun uploadMarksOnlyUnmarkedRowsWithinInclusiveBounds() {
        val uploads = database.uploadDao()
        method("a", 100)
        method("a", 150)
        method("b", 200)
        method("c", 300)
        // Both bounds count: a at 100 and 150, and b at 200. c at 300 falls outside.
        assertEquals(
            setOf(DiaryMethodStats("a", 2), DiaryMethodStats("b", 1)),
            uploads.getMethodCounts(100, 200).toSet()
        )

        assertNull(uploads.getMaxUploadedAt())
        // The 0 id is replaced by the id that insertUpload returns, as the lookup below shows.
        val uploadId = uploads.insertUpload(DiaryUpload(0, 250))
        assertEquals(DiaryUpload(uploadId, 250), uploads.findUploadById(uploadId))
        assertEquals(250L, uploads.getMaxUploadedAt())

        uploads.markMethodsUploaded(100, 200, uploadId)
        // After marking, the two a rows and the b row no longer count, even over the wide range 0
        // to 1000.
        assertEquals(listOf(DiaryMethodStats("c", 1)), uploads.getMethodCounts(0, 1000))
    }

    @Test
    fun deletingOldRowsKeepsThoseNotYetUploaded() {
        val uploads = database.uploadDao()
        assertNull(uploads.getMinMethodIssuedAt())
        method("a", 100)
        method("b", 200)
        // Only the row at 100 is marked uploaded; the row at 200 is not.
        uploads.markMethodsUploaded(100, 100, uploads.insertUpload(DiaryUpload(0, 150)))

        uploads.deleteOldMethods(500)

        // Only the uploaded row was removed, so 200 is now the earliest issue time.
        assertEquals(200L, uploads.getMinMethodIssuedAt())
    }

    @Test
    fun clientTokensAreKeptPerAccountAndClient() {
        val helper = DatabaseHelper(context)
        val first = Uid(Environment.PRODUCTION, 1)
        // Same uid value as first but another environment, so a different account.
        val second = Uid(Environment.TEAM_PRODUCTION, 1)
        helper.putClientToken(first, ClientToken("old", "client"))
        // A second token for the same uid and client replaces the first.
        helper.putClientToken(first, ClientToken("new", "client"))
        helper.putClientToken(first, ClientToken("other", "other-client"))

        assertEquals(ClientToken("new", "client"), helper.getClientToken(first, "client"))
        assertEquals(ClientToken("other", "other-client"), helper.getClientToken(first, "other-client"))
        assertNull(helper.getClientToken(second, "client"))
        helper.close()
    }
}
