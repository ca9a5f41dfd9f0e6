/*
 * Typed Uri key named "url", passing false to TypedKey.
 */
package com.yandex.passport.internal.methods

import android.net.Uri

internal object UrlValueMethod : TypedKey<Uri>("url", false)
