/*
 * Wraps UserCredentials for an argument bundle, encoding through CredentialsKey under the
 * credentials entry.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.UserCredentials

internal class UserCredentialsValue : EntryValue<UserCredentials> {
    constructor(userCredentials: UserCredentials) : super(CredentialsKey, userCredentials)
}
