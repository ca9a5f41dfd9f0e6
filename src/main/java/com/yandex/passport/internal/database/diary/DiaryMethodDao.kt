package com.yandex.passport.internal.database.diary

import androidx.room.RoomDatabase

/**
 * The diary's DAO of recorded methods and their parameters, as the component binds it: a
 * [BaseDiaryDao].
 */
abstract class DiaryMethodDao(database: RoomDatabase) : BaseDiaryDao(database)
