package com.yandex.passport.internal.properties

import com.yandex.passport.internal.entities.Uid

/**
 * An account an application hands over whole: its master token, uid, user info with its meta
 * info, and the web source it came from.
 */
data class AccountProperties(
    val masterToken: String?,
    val uid: Uid,
    val userInfo: String?,
    val metaInfo: String?,
    val sourceProperties: SourceProperties?,
)
