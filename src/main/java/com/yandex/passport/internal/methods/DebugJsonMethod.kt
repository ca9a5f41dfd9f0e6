/*
 * String key object stored under the name "debug-json".
 */
package com.yandex.passport.internal.methods

internal object DebugJsonMethod : StringKey("debug-json")
