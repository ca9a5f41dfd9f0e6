package com.yandex.passport.internal

/**
 * Names the SDK's system accounts and notifications are filed under.
 */
object PassportNotifications {

    /**
     * Type of every system account the SDK keeps.
     */
    const val ACCOUNT_TYPE = "com.yandex.passport"

    /**
     * Tag the SDK's notifications are shown with.
     */
    const val TAG = "com.yandex.passport"

    /**
     * Tag a shown notification is cancelled with; the same as [TAG], so the cancel finds it.
     */
    const val NOTIFICATION_TAG = TAG
}
