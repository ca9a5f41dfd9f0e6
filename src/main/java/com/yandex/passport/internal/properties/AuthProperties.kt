package com.yandex.passport.internal.properties

/**
 * The settings of a web card authorization; it has none of its own so far.
 */
class AuthProperties private constructor() {

    class Builder {
        fun build(): AuthProperties = AuthProperties()
    }
}
