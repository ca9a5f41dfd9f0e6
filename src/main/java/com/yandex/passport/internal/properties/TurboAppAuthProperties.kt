package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid
import kotlinx.parcelize.Parcelize

/**
 * What a turbo app asks the anonymized user info of an account with: the account's [uid] and the
 * app's [turboAppId]. Handed to the provider in a Bundle by GetAnonymizedUserInfo.
 */
@Parcelize
data class TurboAppAuthProperties(
    val uid: Uid,
    val turboAppId: String,
) : Parcelable
