/*
 * Holds the application, token and environment together as read-only properties.
 */
package analytics.adjust

import android.app.Application
import auth.model.Environment

class AdjustSetup(
    val application: Application,
    val token: String,
    val environment: Environment
)
