package com.yandex.passport.internal.flags

/**
 * The arm of the native-to-browser experiment, under the name screens compare it by.
 */
typealias NativeToBrowserMode = NativeToBrowserExp
