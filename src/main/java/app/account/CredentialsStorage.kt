/*
 * Keeps the signed-in passport account in the "passport_creds" preference store, with each
 * property delegated to its own key. saveAccount copies fields from a PassportAccount into those
 * properties, and clear wipes the whole store. Callers test hasUid before reading uid, since the
 * presence of the key, not its value, marks a stored account.
 */
package app.account

import app.platform.prefs.BooleanPrefDelegate
import app.platform.prefs.LongPreferenceDelegate
import app.platform.prefs.PrefsStoreFactory
import app.platform.property
import com.yandex.passport.internal.account.PassportAccount

class CredentialsStorage(storageFactory: PrefsStoreFactory) {
    private val storage = storageFactory.getPrefs("passport_creds")

    var uid by app.platform.prefs.LongPreferenceDelegate(KEY_UID, storage, 0, storage)
        private set

    var accountType by storage.property(KEY_ACCOUNT_TYPE)
    var authToken by storage.property(KEY_AUTH_TOKEN)
    private var accountName by storage.property(KEY_ACCOUNT_NAME)
    var accountLogin by storage.property(KEY_ACCOUNT_LOGIN)

    /** The id saved at sign-in: the login cookie stored with the account. */
    val storedId: String? get() = accountLogin
    private var isAvatarEmpty by app.platform.prefs.BooleanPrefDelegate(KEY_ACCOUNT_IS_AVATAR_EMPTY, storage, true, storage)
    private var avatarUrl by storage.property(KEY_ACCOUNT_AVATAR)
    private var userFirstName by storage.property(KEY_ACCOUNT_USER_FIRST_NAME)


    /**
     * True once saveAccount has written the uid, because only saveAccount sets it; false again
     * after clear.
     */
    fun hasUid(): Boolean = storage.contains(KEY_UID)

    /** The stored uid, or null when no account is saved. */
    fun getUid2(): Long? = if (hasUid()) uid else null

    fun saveAccount(account: PassportAccount) {
        uid = account.uid.value
        accountName = account.primaryDisplayName
        userFirstName = account.firstName
        avatarUrl = account.avatarUrl
        isAvatarEmpty = account.isAvatarEmpty


        // Branches are tried in order, so a phone account is "phonish" whatever its other flags. A
        // lite or social account never reaches "yandex". A plain account whose default email is
        // empty or null becomes "yandex.no_email".
        accountType = when {
            account.isPhoneAccount -> "phonish"
            !account.isLiteAccount && !account.isPhoneAccount && !account.isSocial && !account.nativeDefaultEmail.isNullOrEmpty() -> "yandex"
            account.isLiteAccount -> "lite"
            account.isSocial -> "social"
            else -> "yandex.no_email"
        }
    }

    fun clear() {
        // Removes every key, authToken and accountType included, and commit writes the change
        // synchronously.
        storage.edit().clear().commit()
    }
    companion object {
        private const val KEY_UID = "KEY_UID"
        private const val KEY_ACCOUNT_USER_FIRST_NAME = "KEY_ACCOUNT_USER_FIRST_NAME"
        private const val KEY_ACCOUNT_AVATAR = "KEY_ACCOUNT_AVATAR"
        private const val KEY_ACCOUNT_IS_AVATAR_EMPTY = "KEY_ACCOUNT_IS_AVATAR_EMPTY"
        private const val KEY_ACCOUNT_LOGIN = "KEY_ACCOUNT_LOGIN"
        private const val KEY_ACCOUNT_NAME = "KEY_ACCOUNT_NAME"
        private const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        private const val KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE"
    }
}
