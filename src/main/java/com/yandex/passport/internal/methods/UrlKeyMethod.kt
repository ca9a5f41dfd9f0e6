/*
 * String key named "url", the same string UrlValueMethod uses.
 */
package com.yandex.passport.internal.methods

internal object UrlKeyMethod : StringKey("url")
