/*
 * Required string codec for normalized_display_login; a missing entry fails on decode.
 */
package com.yandex.passport.internal.methods

internal object NormalizedDisplayLoginKey : StringKey("normalized_display_login")
