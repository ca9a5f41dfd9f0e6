package app.ui.progress.error

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.platform.prefs.ViewDetachCleaner
import com.eldador.R

/**
 * Owns the single error overlay inside parentView and the listeners wired into it.
 */
internal class ErrorViewController(private val parentView: ViewGroup) {

    var view: ErrorView? = null
    var cancelListener: View.OnClickListener? = null
    var actionListener: View.OnClickListener? = null
    /**
     * Main-looper handler, so delayed runnables posted here run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Strings are resolved once, at construction, from parentView's resources.
     */
    val loadingErrorTitle = parentView.resources.getString(R.string.web_app_loading_error_title)
    val secondaryUrlErrorTitle = parentView.resources.getString(R.string.secondary_url_loading_error_title)
    val retryText = parentView.resources.getString(R.string.web_app_loading_error_retry)
    val levelErrorDescription = parentView.resources.getString(R.string.web_view_level_error_description)
    val updateWebViewText = parentView.resources.getString(R.string.update_web_view)
    val hideRunnable: Runnable = HideErrorRunnable(this)

    // Creates the error view lazily and attaches it to the parent on first use
    fun obtainView(): ErrorView {
        return view ?: ErrorView(parentView.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Listeners are read only here, so setting them after the view exists does not reach
            // it.
            setOnActionClickListener(actionListener)
            setOnCancelClickListener(cancelListener)
            parentView.addView(this)
            view = this

            addOnAttachStateChangeListener(ViewDetachCleaner())
        }
    }

    /** The overlay once made, under the name the presenter reads. */
    val errorView: ErrorView?
        get() = view

    /** The view the overlay lives in, as the WebView check reads it. */
    @JvmField
    val rootView: ViewGroup = parentView

    /** The texts and the show action of the outdated-WebView error. */
    @JvmField
    val title: String = loadingErrorTitle

    @JvmField
    val subtitle: String = levelErrorDescription

    @JvmField
    val actionText: String = updateWebViewText

    @JvmField
    val onShow: Runnable = hideRunnable

    fun errorView(): ErrorView = obtainView()
}
