package com.yandex.passport.internal.entities

import com.yandex.passport.common.time.CommonTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

/**
 * What the backend tells of an account. [body] is the JSON it came as, [eTag] the tag to ask for
 * changes with, [retrievalTime] when it was fetched; the three are kept beside the account.
 */
@Serializable
data class UserInfo(
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    @Transient val retrievalTime: CommonTime = CommonTime(0),
    @SerialName("uid") val uidValue: Long,
    @SerialName("display_name") val displayName: String,
    @SerialName("normalized_display_login") val normalizedDisplayLogin: String? = null,
    @SerialName("primary_alias_type") val primaryAliasType: Int,
    @SerialName("native_default_email") val nativeDefaultEmail: String? = null,
    @SerialName("avatar_url") val avatarUrl: String,
    @SerialName("is_avatar_empty") val isAvatarEmpty: Boolean = false,
    @SerialName("social_provider") val socialProviderCode: String? = null,
    @SerialName("has_password") val hasPassword: Boolean = false,
    @SerialName("yandexoid_login") val yandexoidLogin: String? = null,
    @SerialName("is_beta_tester") val isBetaTester: Boolean = false,
    @SerialName("has_plus") val hasPlus: Boolean = false,
    @SerialName("has_music_subscription") val hasMusicSubscription: Boolean = false,
    @SerialName("firstname") val firstName: String? = null,
    @SerialName("lastname") val lastName: String? = null,
    @SerialName("birthday") val birthday: String? = null,
    @SerialName("x_token_issued_at") val xTokenIssuedAt: Int = 0,
    @SerialName("display_login") val displayLogin: String? = null,
    @SerialName("public_id") val publicId: String? = null,
    @SerialName("is_child") val isChild: Boolean = false,
    @SerialName("machine_readable_login") val machineReadableLogin: String? = null,
    @SerialName("is_2fa_enabled") val is2faEnabled: Boolean = false,
    @SerialName("is_sms_2fa_enabled") val isSms2faEnabled: Boolean = false,
    @SerialName("is_rfc_2fa_enabled") val isRfc2faEnabled: Boolean = false,
    @SerialName("partitions") val partitions: Partitions = Partitions.empty(),
    @SerialName("picture_login_forbidden") val isPictureLoginForbidden: Boolean = false,
    @SerialName("is_xtoken_trusted") val isXtokenTrusted: Boolean = false,
) {

    /**
     * The stored form of [retrievalTime] and [eTag]; null when there is no tag.
     */
    val meta: String?
        get() = eTag?.let { formatStorageValue(retrievalTime.millis, it) }

    companion object {
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_ETAG = "etag"

        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Reads the backend JSON, keeping it as [body] with the tag and time it came with.
         */
        fun deserialize(body: String, eTag: String?, timestamp: Long): UserInfo =
            json.decodeFromString(serializer(), body).copy(body, eTag, CommonTime(timestamp))

        fun fromJson(body: String, eTag: String?, timestamp: Long): UserInfo = deserialize(body, eTag, timestamp)

        /**
         * Time and tag as one stored string; [parse] reads it back.
         */
        fun formatStorageValue(timestamp: Long, eTag: String): String =
            JSONObject().put(KEY_TIMESTAMP, timestamp).put(KEY_ETAG, eTag).toString()

        /**
         * Reads a stored body with its stored [meta]; a missing or malformed meta gives no tag and
         * time 0.
         */
        fun parse(body: String, meta: String?): UserInfo {
            val metaJson = try {
                meta?.let { JSONObject(it) }
            } catch (e: JSONException) {
                null
            }
            return deserialize(
                body,
                metaJson?.optString(KEY_ETAG)?.takeIf { metaJson.has(KEY_ETAG) },
                metaJson?.optLong(KEY_TIMESTAMP) ?: 0L
            )
        }
    }
}
