package com.yandex.passport.internal.database.diary

/**
 * A row of diary_parameter: one argument of a recorded method call.
 */
data class DiaryParameterEntity(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val methodName: String,
    @JvmField val value: String?,
    @JvmField val issuedAt: Long,
    @JvmField val uploadId: Long? = null,
)
