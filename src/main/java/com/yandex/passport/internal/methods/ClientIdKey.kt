/*
 * String codec for a client id under the "client-id" key.
 */
package com.yandex.passport.internal.methods

internal object ClientIdKey : StringKey("client-id")
