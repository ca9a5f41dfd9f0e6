package com.yandex.passport.internal.credentials

import android.os.Parcelable
import com.yandex.passport.api.ClientCredentials

/**
 * A client id and secret pair that can be written to a Parcel.
 */
interface Credentials : ClientCredentials, Parcelable {

    val clientId2: String

    val clientSecret2: String

    /** [clientId2] under the name the sign-in helpers read. */
    val clientId: String
        get() = clientId2

    /** The pair under the names the mail sign-in reads the master client's by. */
    val masterClientId: String
        get() = clientId2

    val masterClientSecret: String
        get() = clientSecret2

    companion object {

        const val VERSION = 0
    }
}
