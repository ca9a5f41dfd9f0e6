package com.yandex.passport.internal.database

/**
 * One row of the children table: a child account of the account named [parentName].
 */
data class ChildRecord(
    val uid: Long,
    val parentName: String,
    val isChild: Boolean,
    val hasPlus: Boolean,
    val displayLogin: String,
    val displayName: String,
    val publicName: String,
    val avatarUrl: String?,
    val isDeleted: Boolean,
)
