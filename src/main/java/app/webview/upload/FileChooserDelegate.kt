/*
 * Finishes a WebView file-chooser request. It waits for the activity result with request code 999,
 * turns that result into a URI array and passes it to the pending ValueCallback. Picked content is
 * read from the intent's clip data or its data string. When the intent has neither, the pending
 * capture file kept in FileUriProvider is used instead. Every path clears filesCallback
 * afterwards, so one call answers the callback at most once.
 */
package app.webview.upload

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import java.io.File

/* compiled from: FileChooserDelegate.kt */
class FileChooserDelegate(context: Context,
                          val activityStarter: ActivityStarter,
                          val activityResultListener: ResultAwaiter) {

    /**
     * When null, the result is still worked out but handed to no one.
     */
    var filesCallback: ValueCallback<Array<Uri>>? = null
    val fileProvider = FileUriProvider(context)
    val converter = FileUriConverter(context)

    suspend fun handleResult() {
        val activityResult = this.activityResultListener.awaitResult(999)
        // A result that is not OK answers the page with null, meaning no files were chosen.
        if (!activityResult.isResultOk) {
            val cb = this.filesCallback
            cb?.onReceiveValue(null)
            this.filesCallback = null
        } else {
            val intent = activityResult.data
            var uriArray: Array<Uri>? = null
            // Without picked content the result comes from the pending capture file
            if (intent == null || (intent.dataString == null && intent.clipData == null)) {
                var cameraArr: Array<Uri>? = null
                val str = this.fileProvider.pendingPath
                if (str != null) {
                    val file = File(str)
                    val providerUri = this.fileProvider.getUriForFile(file)
                    // An empty capture yields null; File.length() also reports 0 for a file that
                    // does not exist. For example, a 2048-byte photo gives a one-element array,
                    // while a 0-byte file gives null.
                    cameraArr = if (file.length() != 0L) {
                        arrayOf(providerUri)
                    } else {
                        null
                    }
                }

                val cb = this.filesCallback
                cb?.onReceiveValue(cameraArr)
                this.filesCallback = null
                // Cleared so that a later result does not reuse this capture path.
                this.fileProvider.pendingPath = null
            } else {
                val clip = intent.clipData
                val dataStr = intent.dataString
                // Clip data is used first when both are present, for example three selected images
                // give an array of three URIs, and the data string is then ignored.
                if (clip != null) {
                    val uris = ArrayList<Uri>()
                    val count = clip.itemCount
                    for (index in 0 until count) {
                        val uri = clip.getItemAt(index).uri
                        uris.add(uri)
                    }
                    uriArray = this.converter.toUriArray(uris)
                } else if (dataStr != null) {
                    val list = listOf(Uri.parse(dataStr))
                    uriArray = this.converter.toUriArray(list)
                }
                val cb = this.filesCallback
                cb?.onReceiveValue(uriArray)
                this.filesCallback = null
            }
        }
    }
}
