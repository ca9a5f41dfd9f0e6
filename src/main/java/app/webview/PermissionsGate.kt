package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.upload.FileChooserDelegate
import c.b.d.r.config.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Chrome client of the platform's windows. A page's file chooser opens only after the upload
 * permissions are granted; the picked files come back through FileChooserDelegate under request
 * code 999. Without the permissions the page gets no files.
 */
class PermissionsGate(
    private val appCredentials: ServerConfig,
    private val analytics: CoroutineScope,
    private val jsPermissionsListener: FileChooserDelegate,
    private val uploadPermissionsListener: UploadPermissionsListener,
    private val jsViewStack: () -> WebDialogPresenter,
) : WebChromeClient() {

    interface UploadPermissionsListener {
        suspend fun checkPermissions(): Boolean
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // A chooser still open is ended with no files before the new one takes its place.
        jsPermissionsListener.filesCallback?.onReceiveValue(null)
        jsPermissionsListener.filesCallback = filePathCallback
        analytics.launch {
            if (uploadPermissionsListener.checkPermissions()) {
                jsPermissionsListener.activityStarter.startActivityForResult(fileChooserParams.createIntent(), 999)
                jsPermissionsListener.handleResult()
            } else {
                jsPermissionsListener.filesCallback?.onReceiveValue(null)
                jsPermissionsListener.filesCallback = null
            }
        }
        return true
    }
}
