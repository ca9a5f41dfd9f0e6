package com.yandex.passport.sloth

import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Tells which registration the web screens of a session offer: the one set in the [flags].
 */
class Navigator(private val flags: SlothFlags) {

    fun toRegistrationType(properties: SlothLoginProperties): RegistrationType = flags.registrationType
}
