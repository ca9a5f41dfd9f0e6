package com.yandex.passport.common.common

/**
 * Identifies the host application to the passport backend.
 */
interface ApplicationDetailsProvider {
    val appId: String
    val packageName: String
    /** The host application's version name, when it has one. */
    val applicationVersion: String?

    /** [appId] under the name the mail server sign-in reads it by. */
    val applicationId: String
        get() = appId
}
