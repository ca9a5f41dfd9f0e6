package app.wiring

import android.view.View
import app.web.callback.WebAuthContext
import kotlinx.coroutines.launch

/**
 * Set on the app's WebView: each time the page regains focus (back from a login or another
 * window), a signed-in user's info is refreshed, so the page finds the current session. A failure
 * is reported and changes nothing else.
 */
class WebAuthFocusListener(private val context: WebAuthContext) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus || !context.accountDelegate.isLoggedIn()) return
        context.scope.launch {
            context.accountDelegate.refreshUserInfo().onFailure {
                context.metrica.reportError("WebAuthFocusListener", "failed to refresh user info on focus", it)
            }
        }
    }
}
