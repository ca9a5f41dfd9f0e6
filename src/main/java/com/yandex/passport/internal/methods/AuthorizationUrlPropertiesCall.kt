/*
 * Wraps AuthorizationUrlProperties as an EntryValue keyed by AuthorizationUrlPropertiesMethod,
 * whose key is "authorization_url_properties".
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.AuthorizationUrlProperties

internal class AuthorizationUrlPropertiesCall(properties: AuthorizationUrlProperties) : EntryValue<AuthorizationUrlProperties>(AuthorizationUrlPropertiesMethod, properties)
