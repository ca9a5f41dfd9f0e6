package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import java.util.Locale

/**
 * Everything a login flow starts from: which accounts it may offer ([filter]), the account to
 * sign in again ([uid], [preferredAuthLogin]), what the screens show ([visualProperties]) and the
 * settings of the flows it may lead to.
 */
data class LoginProperties(
    @JvmField val filter: AccountFilter,
    @JvmField val theme: Theme = Theme.FOLLOW_SYSTEM,
    val uid: Uid? = null,
    val preferredAuthLogin: String? = null,
    val isAdditionOnlyRequired: Boolean = false,
    val isRegistrationOnlyRequired: Boolean = false,
    @JvmField val source: String? = null,
    @JvmField val analyticsParams: Map<String, String> = emptyMap(),
    val visualProperties: VisualProperties = VisualProperties(),
    val bindPhoneProperties: BindPhoneProperties? = null,
    val socialRegistrationProperties: SocialRegistrationProperties = SocialRegistrationProperties(),
    val turboAuthParams: TurboAuthParams? = null,
    val webAmProperties: WebAmProperties? = null,
    val setAsCurrent: Boolean = true,
    val isWebAmRestricted: Boolean = false,
    val isSettingsMode: Boolean = false,
    val settingsPath: String? = null,
    val credentials: UserCredentials? = null,
    val skipIntro: Boolean = false,
    val locale: Locale? = null,
    val sourceProperties: SourceProperties? = null,
) : PassportLoginProperties, Parcelable {

    val selectedUid: Uid?
        get() = uid

    /** These properties with the fields a login form is prefilled with. */
    fun withTurboAuthParams(turboAuthParams: TurboAuthParams?): LoginProperties = copy(turboAuthParams = turboAuthParams)

    val login: String?
        get() = preferredAuthLogin

    val loginHint: String?
        get() = preferredAuthLogin

    val accountFilter: AccountFilter
        get() = filter

    /**
     * The web source, under the name the link handling reads.
     */
    @JvmField
    val test: SourceProperties? = sourceProperties

    @JvmField
    val analyticsContext: Map<String, String> = analyticsParams

    /**
     * The social option of the screens: `options.enabled` tells whether social accounts are offered.
     */
    @JvmField
    val options: VisualProperties = visualProperties

    /**
     * These properties under the name the account list reads them by.
     */
    val properties: LoginProperties
        get() = this

    val deleteMessageOverride: String?
        get() = visualProperties.deleteMessageOverride

    val accountListProperties: AccountListProperties
        get() = visualProperties.headerProperties

    /** The account the flow must sign in again ([uid]), as the start of authorization reads it. */
    val forceUid: Uid?
        get() = uid

    /** The environment of the account the flow signs in again, where its authorization starts. */
    val preAuthEnvironment: Environment?
        get() = uid?.environment

    /** The account types the flow may offer, as the SMS screen reads them. */
    val loginProperties: Set<com.yandex.passport.api.AccountType>
        get() = filter.accountTypes

    fun isFeatureEnabled(accountType: com.yandex.passport.api.AccountType): Boolean = filter.includes(accountType)

    fun toBundle(): Bundle = Bundle().also { it.putParcelable(KEY, this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(
            arrayOf(
                filter, theme, uid, preferredAuthLogin, isAdditionOnlyRequired, isRegistrationOnlyRequired, source,
                analyticsParams, visualProperties, bindPhoneProperties, socialRegistrationProperties, turboAuthParams,
                webAmProperties, setAsCurrent, isWebAmRestricted, isSettingsMode, settingsPath, credentials, skipIntro,
                locale, sourceProperties,
            )
        )
    }

    /**
     * Starts from production accounts of the default types, or from the given properties.
     */
    class Builder() {
        var filter: AccountFilter? = null
        var theme: Theme = Theme.FOLLOW_SYSTEM
        var uid: Uid? = null
        var isSettingsMode: Boolean = false
        var settingsPath: String? = null
        @JvmField var source: String? = null
        @JvmField var credentials: UserCredentials? = null
        @JvmField var skipIntro: Boolean = false
        private var properties: LoginProperties? = null

        constructor(properties: LoginProperties) : this() {
            this.properties = properties
            filter = properties.filter
            theme = properties.theme
            uid = properties.uid
            isSettingsMode = properties.isSettingsMode
            settingsPath = properties.settingsPath
            source = properties.source
            credentials = properties.credentials
            skipIntro = properties.skipIntro
        }

        fun setAccountFilter(filter: AccountFilter): Builder = apply { this.filter = filter }

        fun setEnvironment(environment: Environment): Builder =
            setAccountFilter(AccountFilter.Builder().setEnvironment(environment).build())

        /**
         * A null theme keeps the one set before.
         */
        fun setTheme(theme: Theme?): Builder = apply { if (theme != null) this.theme = theme }

        fun build(): LoginProperties {
            val filter = filter ?: AccountFilter.Builder().build()
            return properties?.copy(
                filter = filter, theme = theme, uid = uid, isSettingsMode = isSettingsMode, settingsPath = settingsPath,
                source = source, credentials = credentials, skipIntro = skipIntro,
            ) ?: LoginProperties(
                filter = filter, theme = theme, uid = uid, isSettingsMode = isSettingsMode, settingsPath = settingsPath,
                source = source, credentials = credentials, skipIntro = skipIntro,
            )
        }
    }

    companion object {
        const val KEY = "passport-login-properties"

        @JvmStatic
        fun from(properties: PassportLoginProperties): LoginProperties = properties as LoginProperties

        @JvmField
        val CREATOR: Parcelable.Creator<LoginProperties> = object : Parcelable.Creator<LoginProperties> {
            override fun createFromParcel(parcel: Parcel): LoginProperties {
                val v = parcel.readValue(LoginProperties::class.java.classLoader) as Array<*>
                @Suppress("UNCHECKED_CAST")
                return LoginProperties(
                    v[0] as AccountFilter, v[1] as Theme, v[2] as Uid?, v[3] as String?, v[4] as Boolean, v[5] as Boolean,
                    v[6] as String?, v[7] as Map<String, String>, v[8] as VisualProperties, v[9] as BindPhoneProperties?,
                    v[10] as SocialRegistrationProperties, v[11] as TurboAuthParams?, v[12] as WebAmProperties?,
                    v[13] as Boolean, v[14] as Boolean, v[15] as Boolean, v[16] as String?, v[17] as UserCredentials?,
                    v[18] as Boolean, v[19] as Locale?, v[20] as SourceProperties?,
                )
            }

            override fun newArray(size: Int): Array<LoginProperties?> = arrayOfNulls(size)
        }
    }
}
