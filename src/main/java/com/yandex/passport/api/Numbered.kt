package com.yandex.passport.api

/**
 * The environment half of a URL override key.
 */
typealias Numbered = PassportEnvironment
