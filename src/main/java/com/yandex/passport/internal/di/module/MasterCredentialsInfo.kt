package com.yandex.passport.internal.di.module

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.credentials.Credentials

/**
 * The master client's [credentials] in the form the frontend and backend clients take them: the
 * client id as [primaryName] and the client secret as [secondaryName], both handed on as kept.
 */
internal class MasterCredentialsInfo(private val credentials: Credentials) : AccountInfo {

    override val primaryName: String?
        get() = credentials.clientId2

    override val secondaryName: String?
        get() = credentials.clientSecret2
}
