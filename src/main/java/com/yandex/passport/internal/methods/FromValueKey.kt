package com.yandex.passport.internal.methods

/**
 * Required string codec for from-value-key; decoding throws when the entry is missing.
 */
internal object FromValueKey : StringKey("from-value-key")
