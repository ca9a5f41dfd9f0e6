package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid
import kotlinx.parcelize.Parcelize

/**
 * What a turbo app asks the anonymized user info of an account with: the account's [uid], the
 * app's [turboAppId] (the client id of the request) and the [redirectUri] the app returns to.
 * Handed to the provider in a Bundle by GetAnonymizedUserInfo.
 */
@Parcelize
data class TurboAppAuthProperties(
    val uid: Uid,
    val turboAppId: String,
    val redirectUri: String,
) : Parcelable {

    /** [redirectUri], the part of the app's authorization the anonymized user info request sends. */
    val authProperties: String
        get() = redirectUri
}
