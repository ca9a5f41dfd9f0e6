/*
 * Wraps possibly null chosen credentials together with ChosenCredentialsKey, their codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.credentials.Credentials

internal class ChosenCredentialsValue(value: Credentials?) : EntryValue<Credentials?>(ChosenCredentialsKey, value)
