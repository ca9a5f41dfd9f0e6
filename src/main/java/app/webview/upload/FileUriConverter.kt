/*
 * Turns a URI list into an array, returning null rather than an empty array.
 */
package app.webview.upload

import android.content.Context
import android.net.Uri

class FileUriConverter(context: Context) {
    fun toUriArray(list: List<Uri>): Array<Uri>? {
        val arr = if (list.isEmpty()) null else list.toTypedArray()
        return arr
    }
}
