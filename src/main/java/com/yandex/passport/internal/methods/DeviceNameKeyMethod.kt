/*
 * ValueKey object stored under the name "device-name".
 */
package com.yandex.passport.internal.methods

internal object DeviceNameKeyMethod : ValueKey("device-name")
