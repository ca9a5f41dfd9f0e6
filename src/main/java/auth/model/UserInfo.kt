/*
 * Immutable account profile holding ids, names, contact details, avatar and flags, with phone
 * number and one login nullable. It converts field by field into the JsUserInfo model.
 */
package auth.model

import com.yandex.go.platform.js_api.models.JsUserInfo

class UserInfo(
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
) {
    /**
     * Copies every field by name, unchanged, into a new JsUserInfo.
     */
    fun toJsUserInfo() = JsUserInfo(
        uid = uid,
        portalUrl = portalUrl,
        login = login,
        displayName = displayName,
        firstName = firstName,
        lastName = lastName,
        email = email,
        avatarId = avatarId,
        hasPlus = hasPlus,
        phoneNumber = phoneNumber,
        yandexoidLogin = yandexoidLogin,
        isBetaTester = isBetaTester
    )
}
