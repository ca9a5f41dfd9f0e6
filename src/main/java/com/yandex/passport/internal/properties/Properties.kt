package com.yandex.passport.internal.properties

/**
 * The same settings under the name some callers use.
 */
typealias Properties = PassportProperties
