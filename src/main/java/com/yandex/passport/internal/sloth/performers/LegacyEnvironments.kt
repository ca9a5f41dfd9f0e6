package com.yandex.passport.internal.sloth.performers

import com.yandex.auth.LegacyAccountType
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.credentials.Credentials

/**
 * The environment of an account of the old account manager: team accounts (by [accountType], or by
 * a login of the team domain) live in [Environment.TEAM_PRODUCTION], the others in
 * [Environment.PRODUCTION]. [affinity] adds nothing here.
 */
internal fun Environment.Companion.from(
    accountType: LegacyAccountType?,
    @Suppress("UNUSED_PARAMETER") affinity: String?,
    login: String?,
): Environment =
    if (accountType == LegacyAccountType.TEAM || login?.endsWith("@yandex-team.ru", ignoreCase = true) == true) {
        Environment.TEAM_PRODUCTION
    } else {
        Environment.PRODUCTION
    }

/** [Credentials.clientId2] in the getter form the performers call. */
internal fun Credentials.getClientId2(): String = clientId2

/** [Credentials.clientSecret2] in the getter form the performers call. */
internal fun Credentials.getClientSecret2(): String = clientSecret2
