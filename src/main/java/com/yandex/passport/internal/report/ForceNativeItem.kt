/*
 * Reports the force-native flag as a "true" or "false" string.
 */
package com.yandex.passport.internal.report

class ForceNativeItem(forceNative: Boolean) : ReportParam {
    override val name = "force_native"
    override val value = forceNative.toString()
}
