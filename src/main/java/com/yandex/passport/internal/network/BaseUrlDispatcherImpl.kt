package com.yandex.passport.internal.network

import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.properties.PassportProperties

/**
 * The dispatcher the component binds: [DefaultBaseUrlDispatcher] under the name it is built by.
 */
internal class BaseUrlDispatcherImpl(
    properties: PassportProperties,
    flagRepository: FlagResolverChain
) : DefaultBaseUrlDispatcher(properties, flagRepository)
