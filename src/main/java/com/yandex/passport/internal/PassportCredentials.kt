package com.yandex.passport.internal

/**
 * The client id and secret pair under the name some callers use.
 */
typealias PassportCredentials = com.yandex.passport.internal.credentials.Credentials
