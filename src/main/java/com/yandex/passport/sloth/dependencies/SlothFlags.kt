/*
 * Immutable settings: whether neo-phonish registration is allowed, the supported languages list,
 * and the registration type.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.data.RegistrationType

data class SlothFlags(
    val isNeoPhonishRegistrationAllowed: Boolean,
    val supportedLanguages: List<String>,
    val registrationType: RegistrationType,
)
