/*
 * Wraps a raw JSON String as an EntryValue keyed by OAuthTokenMethod.
 */
package com.yandex.passport.internal.methods

internal class RawJsonCall(rawJson: String) : EntryValue<String>(OAuthTokenMethod, rawJson)
