package com.yandex.passport.api

/**
 * The name some callers give [com.yandex.passport.internal.network.response.SocialProviderCode].
 */
public typealias SocialProviderCode = com.yandex.passport.internal.network.response.SocialProviderCode
