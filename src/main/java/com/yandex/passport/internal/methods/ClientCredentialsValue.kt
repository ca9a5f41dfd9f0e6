/*
 * Wraps possibly null client credentials together with ClientCredentialsKey, their codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.credentials.Credentials

internal class ClientCredentialsValue(value: Credentials?) : EntryValue<Credentials?>(ClientCredentialsKey, value)
