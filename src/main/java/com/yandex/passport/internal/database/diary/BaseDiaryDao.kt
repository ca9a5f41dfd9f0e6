package com.yandex.passport.internal.database.diary

import androidx.room.RoomDatabase

/**
 * Writes diary rows; each insert returns the new row id.
 */
abstract class BaseDiaryDao(database: RoomDatabase) {

    abstract fun insertMethod(diaryEntry: DiaryEntry): Long

    abstract fun insertParameter(diaryParameterEntity: DiaryParameterEntity): Long
}
