/*
 * Boolean codec for the is-auto-login-disabled bundle entry; a missing entry decodes as false.
 */
package com.yandex.passport.internal.methods

internal object AutoLoginDisabledKey : BooleanKey("is-auto-login-disabled")
