package com.yandex.passport.internal.entities

/**
 * An authorization code is a [Code]: its environment, value and lifetime in seconds.
 */
typealias AuthCode = Code
