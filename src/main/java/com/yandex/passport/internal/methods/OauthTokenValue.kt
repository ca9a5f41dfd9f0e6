/*
 * Wraps an OAuth token string as an EntryValue written under OauthTokenKey.
 */
package com.yandex.passport.internal.methods

internal class OauthTokenValue : EntryValue<String> {
    constructor(oauthToken: String) : super(OauthTokenKey, oauthToken)
}
