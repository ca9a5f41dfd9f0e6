/*
 * Keeps the path of a pending capture file and maps files to content URIs through the FileProvider
 * whose authority is the package name plus .FileProvider.
 */
package app.webview.upload

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class FileUriProvider(val context: Context) {
    var pendingPath: String? = null

    fun getUriForFile(file: File): Uri {
        val packageName = context.packageName + ".FileProvider"
        val authority = packageName
        val uri = FileProvider.getUriForFile(context, authority, file)
        return uri
    }
}
