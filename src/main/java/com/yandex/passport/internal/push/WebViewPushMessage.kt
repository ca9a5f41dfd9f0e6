package com.yandex.passport.internal.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push that opens [webviewUrl] in a web card, shown unless it [isSilent].
 */
@Parcelize
internal class WebViewPushMessage(
    val passpAmProto: Float,
    val pushService: String?,
    override val uid: Long,
    override val timestamp: Long,
    val pushId: String?,
    val title: String?,
    val message: String?,
    val subtitle: String?,
    val minAmVersion: String?,
    val isSilent: Boolean,
    val webviewUrl: String,
    val requireWebAuth: Boolean,
) : PushPayload(), Parcelable
