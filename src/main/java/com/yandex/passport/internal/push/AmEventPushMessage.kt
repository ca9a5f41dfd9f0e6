package com.yandex.passport.internal.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push about an event of the account (am_event), such as a sign-in from an unknown place: where
 * and from what it happened, and the map of the place ([avatarUrl]).
 */
@Parcelize
internal class AmEventPushMessage(
    @JvmField val amEvent: String,
    @JvmField val amService: String?,
    @JvmField val applicationName: String?,
    @JvmField val ip: String?,
    @JvmField val place: String?,
    @JvmField val avatarUrl: String?,
    override val uid: Long,
    override val timestamp: Long,
    @JvmField val pushId: String?,
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val subtitle: String?,
) : PushPayload(), Parcelable {

    /**
     * The uid of the account the push is for.
     */
    val userUid: Long
        get() = uid
}
