package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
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
    val unsubscribeMailing: UnsubscribeMailingStatus,
    val smsCode: String? = null,
    val displayLanguage: String? = null,
    val confirmationMethod: String? = null,
) : BaseTrack(properties, trackId, login, password, phoneNumber, firstName, lastName), Parcelable {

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
    val mode: Origin get() = regOrigin
    val loginModifiedByUser: Boolean get() = isLegalTextHidden
    val unsubscribeMailingStatus: UnsubscribeMailingStatus get() = unsubscribeMailing
    val uid: Uid? get() = selectedUid

    fun withLogin(login: String?) = copy(login = login)
    fun withPassword(password: String?) = copy(password = password)
    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
    fun withNames(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)
    fun withSmsCode(smsCode: String?) = copy(smsCode = smsCode)
    fun withUnsubscribeMailingStatus(status: UnsubscribeMailingStatus) = copy(unsubscribeMailing = status)
    internal fun withConfirmationMethod(method: ConfirmationMethod) = copy(confirmationMethod = method.value)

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
