package com.yandex.passport.internal.flags

/**
 * A flag of any value type.
 */
typealias Flag = FeatureFlag<*>
