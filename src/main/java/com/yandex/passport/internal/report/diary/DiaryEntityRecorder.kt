/*
 * Writes diary method rows and parameter rows through the DAO. Each write runs on the IO
 * dispatcher, with debug logging before and after the insert when logging is enabled. Both record
 * overloads suspend until their insert has finished, so a caller that awaits one knows the row is
 * already in the database.
 */
package com.yandex.passport.internal.report.diary

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.BaseDiaryDao
import com.yandex.passport.internal.database.diary.DiaryEntry
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import kotlinx.coroutines.withContext

internal class DiaryEntityRecorder(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val recordDao: BaseDiaryDao
) {
    suspend fun record(entry: DiaryEntry) {
        // Moves to the IO dispatcher so the database insert runs off the caller's thread, while
        // the caller stays suspended until it returns.
        withContext(coroutineDispatchers.io) {
            // Checking isEnabled first means the message string, including the entry's toString,
            // is only built when logging is on.
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "recording method entity: $entry")
            }
            val id = recordDao.insertMethod(entry)
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, message = "method entity recorded with id=$id")
            }
            id
        }
    }

    /**
     * Follows the same flow as the method overload, but inserts a parameter row instead.
     */
    suspend fun record(parameter: DiaryParameterEntity) {
        withContext(coroutineDispatchers.io) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "parameter entity recorded: $parameter")
            }
            val id = recordDao.insertParameter(parameter)
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, message = "parameter entity recorded with id=$id")
            }
            id
        }
    }
}
