/*
 * A full-screen error overlay built in code. A vertical column, centred and filling the frame,
 * holds a title, an optional subtitle, an action button and a cancel button. Callers fill in the
 * texts and attach the click handlers through the setters, and show the overlay by changing its
 * visibility and alpha.
 */
package app.ui.progress.error

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The full-screen overlay shown when the web app fails to load: a title, a subtitle, an action
 * button (retry, or open the store) and a cancel button. It starts hidden; the controller fades it
 * in.
 */
class ErrorView(context: Context) : FrameLayout(context) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val actionButton = Button(context)
    /**
     * The cancel label comes from the platform's own string resource, so it follows the device
     * language without an app string.
     */
    private val cancelButton = Button(context).apply { text = context.getString(android.R.string.cancel) }

    init {
        // While the overlay is shown, it takes the touches itself, so taps don't reach the page
        // beneath it.
        isClickable = true
        visibility = View.GONE
        // Both GONE and fully transparent, so a fade-in starts from nothing.
        alpha = 0f
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(titleView)
                addView(subtitleView)
                addView(actionButton)
                addView(cancelButton)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun setDialogTitle(text: CharSequence?) {
        titleView.text = text
    }

    fun setDialogSubtitle(text: CharSequence?) {
        subtitleView.text = text
        // A null or empty subtitle collapses its view, so the column leaves no blank row. For
        // example, "" hides the view and "Try again" shows it.
        subtitleView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setActionText(text: CharSequence?) {
        actionButton.text = text
    }

    fun setActionButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden action button takes no space in the column.
        actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnActionClickListener(listener: View.OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }

    fun setOnCancelClickListener(listener: View.OnClickListener?) {
        cancelButton.setOnClickListener(listener)
    }
}
