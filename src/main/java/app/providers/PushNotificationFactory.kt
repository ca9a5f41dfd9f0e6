/*
 * Creates a new WorkScheduler over the context from AppComponents on each call.
 */
package app.providers

import app.bradenix.worker.WorkScheduler

class PushNotificationFactory(private val dependencies: AppComponents) : () -> WorkScheduler {
    override fun invoke(): WorkScheduler {
        return WorkScheduler(dependencies.context)
    }
}
