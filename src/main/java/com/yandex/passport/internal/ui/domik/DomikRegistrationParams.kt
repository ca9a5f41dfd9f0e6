package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.ConfirmationRequirements
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled; environment is recomputed from properties after
 * restore.
 */
@Parcelize
internal class DomikRegistrationParams(
    override val properties: LoginProperties,
    override val firstName: String?,
    override val lastName: String?,
    override val login: String?,
    override val phone: String?,
    @JvmField
    val country: String?,
    @JvmField
    val origin: String?,
    val authType: AccountType?,
    val userInfo: ConfirmationRequirements?,
    @JvmField
    val allowAutoLogin: Boolean,
    @JvmField
    val attempts: Int,
    @JvmField
    val stage: Int,
    override val trackId: String?,
    @JvmField
    val unsubscribeMailing: UnsubscribeMailingStatus,
    /** The password chosen on the lite registration's password screen; none before it. */
    override val password: String? = null,
) : BaseTrack(
    properties = properties,
    firstName = firstName,
    lastName = lastName,
    login = login,
    phone = phone,
), Parcelable {

    /**
     * Derived from the login filter, so it always matches properties and is not stored.
     */
    override val environment: Environment
        get() = properties.filter.environment

    /** The phone of the lite track, under the name the SMS requests read it by. */
    override val phoneNumber: String?
        get() = phone

    /** A copy with another phone, given under the name the phone screen sets it by. */
    fun copy(phoneNumber: String?): DomikRegistrationParams = copy(phone = phoneNumber)

    /** What the lite registration asks for: [userInfo] under the name its screens read. */
    val liteInfo: ConfirmationRequirements?
        get() = userInfo

    /**
     * The class is not a data class, so this copy is written by hand; adding a constructor field
     * means adding it here too, or copies silently drop it.
     */
    fun copy(
        properties: LoginProperties = this.properties,
        firstName: String? = this.firstName,
        lastName: String? = this.lastName,
        login: String? = this.login,
        phone: String? = this.phone,
        country: String? = this.country,
        origin: String? = this.origin,
        authType: AccountType? = this.authType,
        userInfo: ConfirmationRequirements? = this.userInfo,
        allowAutoLogin: Boolean = this.allowAutoLogin,
        attempts: Int = this.attempts,
        stage: Int = this.stage,
        trackId: String? = this.trackId,
        unsubscribeMailing: UnsubscribeMailingStatus = this.unsubscribeMailing,
        password: String? = this.password,
    ): DomikRegistrationParams = DomikRegistrationParams(
        properties,
        firstName,
        lastName,
        login,
        phone,
        country,
        origin,
        authType,
        userInfo,
        allowAutoLogin,
        attempts,
        stage,
        trackId,
        unsubscribeMailing,
        password,
    )

    /**
     * Merges into the current status instead of replacing it, so earlier choices can shape the
     * result.
     */
    fun withUnsubscribeMailing(value: UnsubscribeMailingStatus): DomikRegistrationParams {
        return copy(unsubscribeMailing = unsubscribeMailing.merge(value))
    }

    /** A copy polling the magic link every [attempts] seconds for [stage] seconds at most. */
    fun withPolling(attempts: Int, stage: Int): DomikRegistrationParams = copy(attempts = attempts, stage = stage)

    /** A copy carrying what the lite registration asks for, as the magic link's answer gives it. */
    fun withUserInfo(value: ConfirmationRequirements?): DomikRegistrationParams = copy(userInfo = value)

    fun withAllowAutoLogin(value: Boolean): DomikRegistrationParams {
        return copy(allowAutoLogin = value)
    }

    /**
     * The track is always marked as lite registration with isPhoneConfirmed false; attempts,
     * stage, origin, allowAutoLogin and userInfo are not carried into it.
     */
    override fun createTrack(): AuthTrack = AuthTrack(
        properties = properties,
        firstName = firstName,
        lastName = lastName,
        isPhoneConfirmed = false,
        login = login,
        country = null,
        webCardInfo = null,
        accountType = authType,
        suggestedLanguage = null,
        trackId = trackId,
        fromValue = AnalyticsFromValue.LITE_REGISTRATION,
        passwordHash = password,
        isFromLiteRegistration = true,
        preAuthenticatorName = null,
        preAuthenticatorState = null,
        eulaCommunicationAccept = null,
        personalDataProcessingAccept = null,
        unsubscribeMailing = unsubscribeMailing,
        isYandexEmployee = false,
    )
}
