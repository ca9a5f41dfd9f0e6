package com.yandex.passport.internal.properties

/**
 * The hint of the identifier field, read by ordinal: login or phone, login only, phone only.
 */
enum class IdentifierHintVariant {
    LOGIN_OR_PHONE,
    LOGIN,
    PHONE,
}
