package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * User info as the web app reads it; filled one-to-one from auth.model.UserInfo.
 */
@Serializable
class JsUserInfo(
    val uid: String,
    val portalUrl: String,
    val login: String,
    val displayName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarId: String,
    val hasPlus: Boolean,
    val phoneNumber: String?,
    val yandexoidLogin: String?,
    val isBetaTester: Boolean
)
