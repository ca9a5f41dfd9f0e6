/*
 * String codec for a machine-readable login under "machine-readable-login".
 */
package com.yandex.passport.internal.methods

internal object MachineReadableLoginKey : StringKey("machine-readable-login")
