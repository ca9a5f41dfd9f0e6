/*
 * Typed key for AuthorizationUrlProperties under "authorization_url_properties", passing false to
 * TypedKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.AuthorizationUrlProperties

internal object AuthorizationUrlPropertiesMethod : TypedKey<AuthorizationUrlProperties>("authorization_url_properties", false)
