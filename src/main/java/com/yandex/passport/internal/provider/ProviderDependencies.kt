package com.yandex.passport.internal.provider

/**
 * The name the method performers give [InternalProviderHelper].
 */
internal typealias ProviderDependencies = InternalProviderHelper
