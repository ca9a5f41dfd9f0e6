package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The registration flow's track: what the registration screens (phone, SMS code, names, login,
 * password) hand on to each other, and [regOrigin], the screen or case the registration began from.
 */
@Parcelize
data class RegTrack @JvmOverloads constructor(
    override val properties: LoginProperties,
    override val trackId: String?,
    override val login: String?,
    override val password: String?,
    override val phoneNumber: String?,
    override val firstName: String?,
    override val lastName: String?,
    val suggestedLogins: List<String>?,
    val country: String?,
    val regOrigin: Origin,
    val masterAccount: PassportAccount?,
    val lastResponse: String?,
    @JvmField
    val authTrack: AuthTrack?,
    val selectedUid: Uid?,
    val isLegalTextHidden: Boolean,
    @JvmField
    val unsubscribeMailing: UnsubscribeMailingStatus,
    @JvmField
    val smsCode: String? = null,
    val displayLanguage: String? = null,
    val confirmationMethod: String? = null,
    /** The account type the backend reported for the login the registration goes on from. */
    val accountType: AccountType? = null,
    val resetTrack: String? = null,
) : BaseTrack(properties, trackId, login, password, phoneNumber, firstName, lastName), Parcelable {

    /**
     * A registration that goes on from a sign-in whose login the backend knows: [source] is the
     * sign-in track's origin and [accountType] the type the backend reported for the login; no
     * account is signed in yet.
     */
    constructor(
        properties: LoginProperties,
        trackId: String?,
        login: String?,
        password: String?,
        phoneNumber: String?,
        firstName: String?,
        lastName: String?,
        suggestedLogins: List<String>?,
        country: String?,
        regOrigin: Origin,
        source: String?,
        accountType: AccountType?,
        authTrack: AuthTrack?,
        selectedUid: Uid?,
        isLegalTextHidden: Boolean,
        unsubscribeMailing: UnsubscribeMailingStatus,
    ) : this(
        properties, trackId, login, password, phoneNumber, firstName, lastName, suggestedLogins, country, regOrigin,
        null, source, authTrack, selectedUid, isLegalTextHidden, unsubscribeMailing, accountType = accountType,
    )

    /** Where a registration began; the Java screens call it Origin or Mode, Kotlin ones RegOrigin. */
    enum class Origin {
        REGISTRATION,
        REGISTRATION_ACCOUNT_NOT_FOUND,
        LOGIN_RESTORE,
        NEOPHONISH_RESTORE,
        NEOPHONISH_RESTORE_PASSWORD,
        TURBO_AUTH_AUTH,
        TURBO_AUTH_REG,
    }

    /** The name the Kotlin screens read [Origin]'s values under. */
    object RegOrigin {
        @JvmField val REGISTRATION = Origin.REGISTRATION
        @JvmField val REGISTRATION_ACCOUNT_NOT_FOUND = Origin.REGISTRATION_ACCOUNT_NOT_FOUND
        @JvmField val LOGIN_RESTORE = Origin.LOGIN_RESTORE
        @JvmField val NEOPHONISH_RESTORE = Origin.NEOPHONISH_RESTORE
        @JvmField val NEOPHONISH_RESTORE_PASSWORD = Origin.NEOPHONISH_RESTORE_PASSWORD
        @JvmField val TURBO_AUTH_AUTH = Origin.TURBO_AUTH_AUTH
        @JvmField val TURBO_AUTH_REG = Origin.TURBO_AUTH_REG
    }

    override val environment: Environment
        get() = properties.filter.primaryEnvironment

    val origin: Origin get() = regOrigin
    /** [regOrigin] as the Java screens read it. */
    @IgnoredOnParcel
    @JvmField
    val mode: Origin = regOrigin
    val loginModifiedByUser: Boolean get() = isLegalTextHidden
    @IgnoredOnParcel
    @JvmField
    val unsubscribeMailingStatus: UnsubscribeMailingStatus = unsubscribeMailing

    /** [displayLanguage] under the name the suggestion task reads. */
    @IgnoredOnParcel
    @JvmField
    val language: String? = displayLanguage
    val uid: Uid? get() = selectedUid

    /** The master token of the account the registration goes on from, if any. */
    val masterToken: MasterToken? get() = masterAccount?.masterToken

    /** Whether the registration goes on from a phone-only (phonish) account. */
    val isPhonish: Boolean get() = masterAccount?.isPhoneAccount == true

    fun isPhonishRegistration(): Boolean = isPhonish

    fun withLogin(login: String?) = copy(login = login)
    fun withPassword(password: String?) = copy(password = password)
    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
    fun withNames(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)
    fun withPersonalInfo(firstName: String?, lastName: String?) = withNames(firstName, lastName)
    fun withSmsCode(smsCode: String?) = copy(smsCode = smsCode)
    /** A later screen that did not show the mailing check box keeps the status an earlier one took. */
    fun withUnsubscribeMailingStatus(status: UnsubscribeMailingStatus) = copy(unsubscribeMailing = unsubscribeMailing.merge(status))
    fun withResetData(resetTrack: String?) = copy(resetTrack = resetTrack)
    internal fun withConfirmationMethod(method: ConfirmationMethod) = copy(confirmationMethod = method.value)

    fun withSuggestedLogins(logins: List<String>?) = copy(suggestedLogins = logins)

    /** Goes on with the account whose uid (in decimal) the backend named, in this track's environment. */
    fun withSelectedUid(uid: String) = copy(selectedUid = Uid.from(environment, uid.toLong()))

    companion object {
        /** A registration that goes on from the sign-in track [authTrack]. */
        @JvmStatic
        fun fromAuthTrack(authTrack: AuthTrack, regOrigin: Origin): RegTrack = RegTrack(
            authTrack.properties, authTrack.trackId, authTrack.login, authTrack.password,
            authTrack.phoneNumber, authTrack.firstName, authTrack.lastName, null, authTrack.country, regOrigin,
            authTrack.masterAccount, null, authTrack, null, false, authTrack.unsubscribeMailing,
        )
    }
}
