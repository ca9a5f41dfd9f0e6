package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.credentials.Credentials

/** The OAuth client id of the credentials, under the name the backend requests use. */
internal val Credentials.primaryName: String
    get() = clientId2

/** The OAuth client secret of the credentials, under the name the backend requests use. */
internal val Credentials.secondaryName: String
    get() = clientSecret2

@JvmName("primaryNameOf")
internal fun Credentials.getPrimaryName(): String = primaryName

@JvmName("secondaryNameOf")
internal fun Credentials.getSecondaryName(): String = secondaryName

/** The same client id, under the name the code requests use. */
internal val Credentials.clientId: String
    get() = clientId2

/** The same client secret, under the name the code requests use. */
internal val Credentials.clientSecret: String
    get() = clientSecret2
