/*
 * Required string codec for oauth-token; decoding throws if the entry is absent.
 */
package com.yandex.passport.internal.methods

internal object OauthTokenKey : StringKey("oauth-token")
