/*
 * Checks the diary upload wrapper against a real in-memory Room database. Method rows go in
 * through the diary DAO, and insertAndGet creates an upload row. getMethodStats counts the method
 * calls not yet uploaded within a time window and tags them with that upload. deleteUploaded then
 * drops the tagged rows together with the upload. JUnit builds a fresh instance for each test, so
 * every test gets its own database and wrapper and sees no rows from another.
 */
package com.yandex.passport.internal.report.diary

import android.app.Application
import androidx.room.Room
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.database.diary.DiaryEntry
import com.yandex.passport.internal.database.diary.DiaryUpload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
class DiaryUploadDaoWrapperTest {

    /**
     * allowMainThreadQueries keeps Room from refusing DAO calls made directly on the test's own
     * thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PassportDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Every dispatcher is Unconfined, so whichever one the wrapper picks, its work runs on the
     * calling thread inside runBlocking.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val wrapper = DiaryUploadDaoWrapper(database.uploadDao(), dispatchers)

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * Inserts one non-UI diary row for the method name, stamped with issuedAt.
     */
    private fun method(name: String, issuedAt: Long) {
        database.diaryDao().insertMethod(DiaryEntry(name = name, isUiMethod = false, issuedAt = issuedAt))
    }

    @Test
    fun anUploadIsStoredAndTagsTheMethodsItCarries() = runBlocking {
        method("a", 100)
        method("a", 200)
        method("b", 900)
        // The first issue timestamp is the smallest issuedAt stored: among 100, 200 and 900 that
        // is 100.
        assertEquals(100L, wrapper.getFirstIssueTimestamp())

        val upload = wrapper.insertAndGet(DiaryUpload(0, 500))
        assertEquals(500L, upload.uploadedAt)
        assertEquals(500L, wrapper.getLastUploadTimestamp())

        // In the window 0..500, the two "a" rows at 100 and 200 count, and "b" at 900 falls
        // outside, so the result is a single stat for "a" with count 2.
        assertEquals(listOf(DiaryMethodStats("a", 2)), wrapper.getMethodStats(0, 500, upload))
        // The rows are tagged with the upload, so a second read no longer counts them.
        assertEquals(emptyList<DiaryMethodStats>(), wrapper.getMethodStats(0, 500, upload))
    }

    @Test
    fun deletingUpToTheLastUploadKeepsWhatWasNotUploaded() = runBlocking {
        method("a", 100)
        method("b", 900)
        val upload = wrapper.insertAndGet(DiaryUpload(0, 500))
        wrapper.getMethodStats(0, 500, upload)

        // Deleting up to 500 removes the row tagged by the upload and the upload itself. The
        // untagged row at 900 survives, so the first timestamp becomes 900 and a window up to 1000
        // counts only "b".
        wrapper.deleteUploaded(500)

        assertEquals(900L, wrapper.getFirstIssueTimestamp())
        assertNull(database.uploadDao().findUploadById(upload.id))
        assertEquals(listOf(DiaryMethodStats("b", 1)), wrapper.getMethodStats(0, 1000, upload))
    }
}
