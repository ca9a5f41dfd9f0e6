/*
 * Holds the state of one sign-in flow as an immutable Parcelable data class, and each with* method
 * returns a copy with one or two fields changed, so screens hand on new instances instead of
 * changing a shared one. Parcelize writes every constructor property, and the analytics source
 * goes through FromValueParceler. uid is derived again from masterAccount whenever a track is
 * built, so it is never parcelled. The companion and SessionProvider both build a fresh track with
 * only the properties and an optional parent set.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.network.response.ConfirmationRequirements
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The sign-in flow's track: what the identifier, password, SMS and captcha screens hand on to
 * each other, from the login entered to the account the backend found for it.
 */
@Parcelize
@TypeParceler<AnalyticsFromValue?, AuthTrack.FromValueParceler>
/**
 * Because parentTrack is itself an AuthTrack, parcelling a track also parcels the whole chain of
 * tracks it continues.
 */
data class AuthTrack(
    override val properties: LoginProperties,
    override val trackId: String? = null,
    override val login: String? = null,
    override val password: String? = null,
    override val phoneNumber: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    val isPhoneConfirmed: Boolean = false,
    @JvmField
    val country: String? = null,
    val webCardInfo: String? = null,
    val accountType: AccountType? = null,
    val suggestedLanguage: String? = null,
    val fromValue: AnalyticsFromValue? = null,
    val passwordHash: String? = null,
    val isFromLiteRegistration: Boolean = false,
    val preAuthenticatorName: String? = null,
    val preAuthenticatorState: String? = null,
    val eulaCommunicationAccept: Boolean? = null,
    val personalDataProcessingAccept: Boolean? = null,
    @JvmField
    val unsubscribeMailing: UnsubscribeMailingStatus = UnsubscribeMailingStatus.NOT_SHOWED,
    val isYandexEmployee: Boolean = false,
    @JvmField
    val masterAccount: PassportAccount? = null,
    @JvmField
    val origin: String? = null,
    @JvmField
    val source: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    /** The ways in the backend offers for the login, as the start of authorization reads them. */
    val authMethods: List<SocialProvider>? = null,
    val maskedLogin: String? = null,
    val maskedPhoneNumber: String? = null,
    val magicLinkEmail: String? = null,
    val message: String? = null,
    val resetTrack: String? = null,
    val accountNotFound: Boolean = false,
    val parentTrack: AuthTrack? = null,
    val userInfo: ConfirmationRequirements? = null,
    val skipLoginPrefill: Boolean = false,
    val liteRegistrationAllowed: Boolean = false,
    val allowAutoLogin: Boolean = false,
    val isSmsRequested: Boolean = false,
    val isNativeToBrowserChecked: Boolean = false,
    val isIntro: Boolean = false,
) : BaseTrack(properties, trackId, login, password, phoneNumber, firstName, lastName), Parcelable {

    // Not stored: it is read from properties.filter each time, so it follows whatever properties a
    // copy carries.
    override val environment: Environment
        get() = properties.filter.primaryEnvironment

    // account, authType and identifier only read masterAccount, accountType and login and hold no
    // state of their own.
    val account: PassportAccount? get() = masterAccount
    val authType: AccountType? get() = accountType
    val identifier: String? get() = login
    // As a body property it is computed in the constructor, so copy() and unparcelling both derive
    // it again from masterAccount; for example, withMasterAccount(null) yields a track whose uid
    // is null.
    @IgnoredOnParcel
    @JvmField
    val uid: Uid? = masterAccount?.uid
    val unsubscribeMailingStatus: UnsubscribeMailingStatus get() = unsubscribeMailing
    /** The mailing choice, under the name the password screen hands it on by. */
    val extras: UnsubscribeMailingStatus get() = unsubscribeMailing
    // Reads liteRegistrationAllowed, which only the constructor sets, since no with* method
    // changes it.
    val isLiteRegAllowed: Boolean get() = liteRegistrationAllowed
    /** [country], under the name the start of authorization hands it on to registration by. */
    val consentState: String? get() = country
    /** The mailing choice, under the name the start of authorization hands it on by. */
    val authSource: UnsubscribeMailingStatus get() = unsubscribeMailing

    /** The login to show: the masked one the backend sent, else the one entered. */
    fun displayLogin(language: String): String? = maskedLogin ?: login

    // skipLoginPrefill is reset to false unless passed, so any login change without the flag
    // clears an earlier true.
    fun withLogin(login: String?, skipLoginPrefill: Boolean = false) =
        copy(login = login, skipLoginPrefill = skipLoginPrefill)
    fun withPassword(password: String?) = copy(password = password)
    fun withMasterAccount(masterAccount: PassportAccount?) = copy(masterAccount = masterAccount)
    fun withTrackId(trackId: String?) = copy(trackId = trackId)
    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
    fun withCountry(country: String?) = copy(country = country)
    fun withOrigin(origin: String?) = copy(origin = origin)
    fun withLanguage(language: String?) = copy(suggestedLanguage = language)
    fun withMessage(message: String?) = copy(message = message)
    fun withAvatarUrl(avatarUrl: String?) = copy(avatarUrl = avatarUrl)
    fun withAccountType(accountType: AccountType?) = copy(accountType = accountType)
    fun withAnalyticsFromValue(fromValue: AnalyticsFromValue?) = copy(fromValue = fromValue)
    // Replaces the status outright, without merging it with the earlier one as
    // DomikRouter.UnsubscribeMailingHolder.update does; withUnsubscribeMailing below does the
    // same.
    fun withUnsubscribeMailingStatus(status: UnsubscribeMailingStatus) = copy(unsubscribeMailing = status)
    fun withUnsubscribeMailing(status: UnsubscribeMailingStatus) = copy(unsubscribeMailing = status)
    fun withAllowAutoLogin(allowAutoLogin: Boolean) = copy(allowAutoLogin = allowAutoLogin)
    fun withSmsRequested(isSmsRequested: Boolean) = copy(isSmsRequested = isSmsRequested)
    fun withNativeToBrowserChecked(checked: Boolean) = copy(isNativeToBrowserChecked = checked)
    fun withIntro(isIntro: Boolean) = copy(isIntro = isIntro)
    // Sets both fields together, so a caller chooses accountNotFound each time the reset track
    // changes.
    fun withResetTrack(resetTrack: String?, accountNotfound: Boolean) =
        copy(resetTrack = resetTrack, accountNotFound = accountNotfound)
    // Always clears accountNotFound: a track with accountNotFound = true comes back with false and
    // the new resetTrack.
    fun withResetData(resetTrack: String?) = copy(resetTrack = resetTrack, accountNotFound = false)

    // Only properties and parentTrack are set; every other field takes its default, for example
    // login null and unsubscribeMailing NOT_SHOWED.
    companion object {
        /** A fresh track for [properties]; [parent] is the flow it continues, if any. */
        @JvmStatic
        fun create(properties: LoginProperties, parent: AuthTrack?): AuthTrack =
            AuthTrack(properties, parentTrack = parent)

        // Gives the same result as create.
        @JvmStatic
        fun from(properties: LoginProperties, parent: AuthTrack?): AuthTrack = create(properties, parent)
    }

    /** The name Java callers create tracks under. */
    object SessionProvider {
        @JvmStatic
        fun create(properties: LoginProperties, parent: AuthTrack?): AuthTrack = AuthTrack.create(properties, parent)
    }

    /** Parcels the analytics source, which is not Parcelable itself. */
    object FromValueParceler : Parceler<AnalyticsFromValue?> {
        /**
         * Reads back in the order write uses. A null first string means a null value was written,
         * and nothing else follows it.
         */
        override fun create(parcel: Parcel): AnalyticsFromValue? {
            val source = parcel.readString() ?: return null
            // The screen is read as an enum name; a null name gives a null screen.
            val screen = parcel.readString()?.let { LoginScreen.valueOf(it) }
            // Written as 1 or 0, and any non-zero int reads as true.
            val byMailing = parcel.readInt() != 0
            val context = HashMap<String, String>()
            // readMap fills the given HashMap in place, so the context passed to
            // AnalyticsFromValue is this newly filled map.
            @Suppress("UNCHECKED_CAST") parcel.readMap(context as MutableMap<Any?, Any?>, String::class.java.classLoader)
            return AnalyticsFromValue(source, screen, byMailing, context)
        }

        /**
         * For a null value only a null string is written, which is why create stops after its
         * first read.
         */
        override fun AnalyticsFromValue?.write(parcel: Parcel, flags: Int) {
            parcel.writeString(this?.passwordSource)
            if (this == null) return
            // The enum's name is written so that create can map it back with LoginScreen.valueOf.
            parcel.writeString(loginScreen?.name)
            parcel.writeInt(if (isAuthorizedByMailing) 1 else 0)
            // Written last, matching the last read in create; changing the order here without
            // changing it there would misread every later value.
            parcel.writeMap(analyticsContext)
        }
    }
}
