/*
 * Serializable codec for UserCredentials under the credentials entry, used by
 * UserCredentialsValue.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.UserCredentials

internal object CredentialsKey : SerializableKey<UserCredentials>("credentials", true)
