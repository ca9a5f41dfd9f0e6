/*
 * Required string codec for the user-code entry; a missing value fails on decode.
 */
package com.yandex.passport.internal.methods

internal object UserCodeKey : StringKey("user-code")
