/*
 * String key named "oauth-token", which RawJsonCall also uses.
 */
package com.yandex.passport.internal.methods

internal object OAuthTokenMethod : StringKey("oauth-token")
