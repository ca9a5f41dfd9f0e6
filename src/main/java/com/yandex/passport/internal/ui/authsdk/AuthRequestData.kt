package com.yandex.passport.internal.ui.authsdk

import android.os.Parcelable
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What an app asks the auth SDK for: the OAuth client and response type, the scopes, who calls
 * (app id and certificate fingerprint, or a turbo app), whether the consent screen must be shown
 * even when every scope is granted ([forceConfirm]), and the login properties used to pick or add
 * the account. Travels in the "auth_sdk_properties" argument. Written from its callers
 * (PermissionsFragment, MasterAccountState and the Java steps).
 */
@Parcelize
internal data class AuthRequestData(
    @JvmField val clientId: String,
    @JvmField val responseType: String,
    @JvmField val scopes: List<String>,
    @JvmField val properties: LoginProperties,
    @JvmField val forceConfirm: Boolean = false,
    @JvmField val callerAppId: String? = null,
    @JvmField val callerFingerprint: String? = null,
    @JvmField val turboAppIdentifier: String? = null,
    @JvmField val jwtRequester: String? = null,
) : Parcelable {

    /** [forceConfirm] under the name the Java steps read it by. */
    @IgnoredOnParcel
    @JvmField
    val flag: Boolean = forceConfirm

    /** [properties] under the name the Java steps read it by. */
    val loginProperties: LoginProperties get() = properties

    /** The scopes asked for, as the permissions request sends them. */
    fun requestedScopes(): List<String> = scopes
}
