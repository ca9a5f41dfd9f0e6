/*
 * Boolean codec for the flag stored under "is-client-bound".
 */
package com.yandex.passport.internal.methods

internal object IsClientBoundKey : BooleanKey("is-client-bound")
