/*
 * Process-wide holder, so the deeplink intent collector is started only once.
 */
package c.b.d.r.deeplink

import android.annotation.SuppressLint
import kotlinx.coroutines.Job

@SuppressLint("StaticFieldLeak")
internal object DeeplinkJobHolder {
    var observeJob: Job? = null
}
