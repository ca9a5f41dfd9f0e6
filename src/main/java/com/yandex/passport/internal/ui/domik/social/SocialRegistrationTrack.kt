package com.yandex.passport.internal.ui.domik.social

import android.os.Parcelable
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.MasterAccountParceler
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The track of completing a social account's registration: the social account signed in, the
 * backend's registration track and [accountState], and what the user has entered on the way.
 */
@Parcelize
@TypeParceler<PassportAccount, MasterAccountParceler>()
data class SocialRegistrationTrack(
    override val properties: LoginProperties,
    val masterAccount: PassportAccount,
    override val trackId: String? = null,
    override val login: String? = null,
    override val password: String? = null,
    override val phoneNumber: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    val logins: List<String>? = null,
    val suggestedLanguage: String? = null,
    val accountState: String? = null,
    @JvmField val loginAction: LoginScreen = LoginScreen.SOCIAL,
    /** What the backend already knows of the user from the social account. */
    val userInfo: Map<String, String> = emptyMap(),
    /** The one-time-password id of a registration confirmed that way, if any. */
    val otpId: String? = null,
    /** The country suggested for the user's phone number. */
    val country: String? = null,
) : BaseTrack(properties, trackId, login, password, phoneNumber, firstName, lastName), Parcelable {

    override val environment: Environment
        get() = masterAccount.uid.environment

    /** The registration state the backend reported; the screens read it under these names. */
    @IgnoredOnParcel @JvmField val state: String? = accountState
    val stage: String? get() = accountState
    @IgnoredOnParcel @JvmField val socialMode: String? = accountState
    val regStatus: String? get() = accountState

    @IgnoredOnParcel @JvmField val language: String? = suggestedLanguage

    val masterToken: MasterToken get() = masterAccount.credentials

    fun requireMasterToken(): MasterToken = masterToken

    /**
     * The track of a registration that came with its password already chosen (as the music
     * registration does): this track once it holds a password, else null.
     */
    val musicRegistrationTrack: SocialRegistrationTrack? get() = takeIf { password != null }

    fun withNames(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)
    fun withName(firstName: String?, lastName: String?) = withNames(firstName, lastName)
    fun withLogins(logins: List<String>?) = copy(logins = logins)
    fun withLogin(login: String?) = copy(login = login)
    fun withPassword(password: String?) = copy(password = password)
    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
    fun withCountry(country: String?) = copy(country = country)

    /** Whether the screens offer to skip the rest of the registration: the sign-in's visual properties say. */
    fun isSkipAllowed(): Boolean = properties.visualProperties.isSkipButtonShown
}
