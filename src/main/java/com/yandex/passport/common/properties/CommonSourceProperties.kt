package com.yandex.passport.common.properties

/**
 * The name some callers give [TestProperties], the properties a sloth session is started with.
 */
typealias CommonSourceProperties = TestProperties
