/*
 * Typed Uri key named "uri", passing false to TypedKey.
 */
package com.yandex.passport.internal.methods

import android.net.Uri

internal object UriValueMethod : TypedKey<Uri>("uri", false)
