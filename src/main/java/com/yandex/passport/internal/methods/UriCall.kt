/*
 * Wraps a Uri as an EntryValue keyed by UriValueMethod.
 */
package com.yandex.passport.internal.methods

import android.net.Uri

internal class UriCall(uri: Uri) : EntryValue<Uri>(UriValueMethod, uri)
