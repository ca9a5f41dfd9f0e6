package com.yandex.passport.internal.storage

import android.content.Context
import com.yandex.passport.internal.entities.Uid

/**
 * The SDK's own settings, kept in one private preferences file; per-account settings sit under
 * keys that carry the account's uid.
 */
class PreferenceStorage(context: Context) {

    private val preferences = context.getSharedPreferences("yandex_am_storage", Context.MODE_PRIVATE)

    /**
     * The uid of the current account, or null when none is chosen.
     */
    var uid: Uid?
        get() = preferences.getString(KEY_CURRENT_UID, null)?.let { Uid.fromString(it) }
        set(value) = preferences.edit().putString(KEY_CURRENT_UID, value?.identifier).apply()

    /**
     * The login of the current account, kept by older versions before uids.
     */
    var login: String?
        get() = preferences.getString(KEY_CURRENT_LOGIN, null)
        set(value) = preferences.edit().putString(KEY_CURRENT_LOGIN, value).apply()

    var ssoVersion: Int
        get() = preferences.getInt(KEY_SSO_VERSION, 0)
        set(value) = preferences.edit().putInt(KEY_SSO_VERSION, value).apply()

    /**
     * The SDK version that last registered for pushes.
     */
    var version: String?
        get() = preferences.getString(KEY_VERSION, null)
        set(value) = preferences.edit().putString(KEY_VERSION, value).apply()

    var hasAutoLoginEnabled: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LOGIN_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_LOGIN_ENABLED, value).apply()

    /**
     * The confirmation code of the last SMS that the SMS retriever received for this application.
     */
    var smsCode: String?
        get() = preferences.getString(KEY_SMS_CODE, null)
        set(value) = preferences.edit().putString(KEY_SMS_CODE, value).apply()

    /**
     * Whether the host application turned off auto-login with the credentials Smart Lock keeps.
     */
    var isAutoLoginFromSmartlockDisabled: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LOGIN_FROM_SMARTLOCK_DISABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_LOGIN_FROM_SMARTLOCK_DISABLED, value).apply()

    /** [uid] and [login] under the names the account switch writes them by. */
    var currentUid: Uid?
        get() = uid
        set(value) {
            uid = value
        }

    var currentAccountId: String?
        get() = login
        set(value) {
            login = value
        }

    fun accountPreference(uid: Uid): AccountPreference = AccountPreference(uid.identifier)

    inner class AccountPreference(private val uidKey: String) {

        var autoLoginEnabled: Boolean
            get() = preferences.getBoolean("$KEY_AUTO_LOGIN_ENABLED/$uidKey", false)
            set(value) = preferences.edit().putBoolean("$KEY_AUTO_LOGIN_ENABLED/$uidKey", value).apply()

        var isAutoLoginDisabled: Boolean
            get() = preferences.getBoolean("$KEY_AUTO_LOGIN_DISABLED/$uidKey", false)
            set(value) = preferences.edit().putBoolean("$KEY_AUTO_LOGIN_DISABLED/$uidKey", value).apply()

        @JvmName("putAutoLoginDisabled")
        fun setAutoLoginDisabled(disabled: Boolean) {
            isAutoLoginDisabled = disabled
        }

        /**
         * Times (ms) of the account's recent tracked requests, oldest first.
         */
        var trackTimestamps: List<Long>
            get() = preferences.getString("$KEY_TRACK_TIMESTAMPS/$uidKey", null)
                ?.split(',')?.mapNotNull { it.toLongOrNull() } ?: emptyList()
            set(value) = preferences.edit().putString("$KEY_TRACK_TIMESTAMPS/$uidKey", value.joinToString(",")).apply()
    }

    private companion object {
        const val KEY_CURRENT_UID = "current_account_uid"
        const val KEY_SMS_CODE = "sms_code"
        const val KEY_CURRENT_LOGIN = "current_account_name"
        const val KEY_SSO_VERSION = "sso_version"
        const val KEY_VERSION = "passport_version"
        const val KEY_AUTO_LOGIN_ENABLED = "auto_login_enabled"
        const val KEY_AUTO_LOGIN_DISABLED = "auto_login_disabled"
        const val KEY_AUTO_LOGIN_FROM_SMARTLOCK_DISABLED = "auto_login_from_smartlock_disabled"
        const val KEY_TRACK_TIMESTAMPS = "track_timestamps"
    }
}
