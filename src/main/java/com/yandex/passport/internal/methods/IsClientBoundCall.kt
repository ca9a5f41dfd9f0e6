/*
 * Wraps the "is-client-bound" flag together with IsClientBoundKey, its codec.
 */
package com.yandex.passport.internal.methods

internal class IsClientBoundCall(value: Boolean) : EntryValue<Boolean>(IsClientBoundKey, value)
