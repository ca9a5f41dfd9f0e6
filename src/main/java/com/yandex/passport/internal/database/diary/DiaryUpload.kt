package com.yandex.passport.internal.database.diary

/**
 * A row of diary_upload: one upload of diary rows, at [uploadedAt].
 */
data class DiaryUpload(
    @JvmField val id: Long,
    @JvmField val uploadedAt: Long,
)
