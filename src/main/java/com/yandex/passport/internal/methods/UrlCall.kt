/*
 * Wraps a Uri as an EntryValue keyed by UrlValueMethod.
 */
package com.yandex.passport.internal.methods

import android.net.Uri

internal class UrlCall(uri: Uri) : EntryValue<Uri>(UrlValueMethod, uri)
