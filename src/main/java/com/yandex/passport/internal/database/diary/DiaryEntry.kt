package com.yandex.passport.internal.database.diary

/**
 * A row of diary_method: one call of an SDK method; [uploadId] stays null until it is uploaded.
 */
data class DiaryEntry(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val isUiMethod: Boolean,
    @JvmField val issuedAt: Long,
    @JvmField val uploadId: Long? = null,
)
