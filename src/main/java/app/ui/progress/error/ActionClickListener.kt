package app.ui.progress.error

import android.content.Intent
import android.view.View

/**
 * The action button of the outdated-WebView error: opens the store page of the WebView when an
 * activity resolved it; with no intent the click does nothing.
 */
internal class ActionClickListener(
    private val intent: Intent?,
    private val controller: ErrorViewController,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        intent?.let { controller.rootView.context.startActivity(it) }
    }
}
