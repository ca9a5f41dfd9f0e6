/*
 * String key object stored under the name "account-name".
 */
package com.yandex.passport.internal.methods

internal object AccountNameMethod : StringKey("account-name")
