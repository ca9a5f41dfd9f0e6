package com.yandex.passport.internal.methods

/**
 * Optional string codec under [key]; a missing value decodes as null.
 */
internal open class ValueKey(key: String) : NullableStringKey(key)
