/*
 * Room database exposing diary and upload DAOs; Room generates the concrete subclass of this
 * abstract class.
 */
package com.yandex.passport.internal.database

import androidx.room.RoomDatabase
import com.yandex.passport.internal.database.diary.BaseDiaryDao
import com.yandex.passport.internal.database.diary.BaseUploadDao

abstract class PassportDatabase : RoomDatabase() {
    abstract fun diaryDao(): BaseDiaryDao
    abstract fun uploadDao(): BaseUploadDao
}
