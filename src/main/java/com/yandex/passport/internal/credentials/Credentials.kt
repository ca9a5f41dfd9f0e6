package com.yandex.passport.internal.credentials

import android.os.Parcelable
import com.yandex.passport.api.ClientCredentials

/**
 * A client id and secret pair that can be written to a Parcel.
 */
interface Credentials : ClientCredentials, Parcelable {

    val clientId2: String

    val clientSecret2: String

    companion object {

        const val VERSION = 0
    }
}
