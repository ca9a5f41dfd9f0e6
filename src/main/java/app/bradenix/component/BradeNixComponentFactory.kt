/*
 * Creates a component from the stored Context plus the URLs, scheduler, user agent and error
 * reporter passed on each call. Every create call returns a fresh component, so lazily built
 * objects are not shared between calls.
 */
package app.bradenix.component

import android.content.Context
import app.bradenix.api.ProxyComponent
import app.bradenix.worker.WorkScheduler
import auth.delegate.ErrorReporter
import com.yandex.go.features.blockbypass.PlatformUrls

class BradeNixComponentFactory(
    private val context: Context
) : ProxyComponent.ProxyFactory {
    override fun create(
        defaultUrls: PlatformUrls,
        workerDelegate: WorkScheduler,
        userAgent: String,
        metricaDelegate: ErrorReporter
    ): ProxyComponent {
        return BradeNixComponent(
            userAgent = userAgent,
            platformUrls = defaultUrls,
            workerDelegate = workerDelegate,
            context = context,
            metricaDelegate = metricaDelegate
        )
    }
}
