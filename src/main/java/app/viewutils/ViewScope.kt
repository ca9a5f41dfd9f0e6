package app.viewutils

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Makes a click on the view run [block] in the scope of the lifecycle that holds the view (the
 * main scope when none does). A later click listener, or null, replaces it.
 */
fun View.launchInViewScope(block: suspend CoroutineScope.() -> Unit) {
    setOnClickListener { view ->
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        scope.launch(block = block)
    }
}

fun TextView.setTextResource(@StringRes resId: Int) {
    setText(resId)
}
