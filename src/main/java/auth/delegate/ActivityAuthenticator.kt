/*
 * Declares one suspending call that authenticates using a supplied Activity.
 */
package auth.delegate

import android.app.Activity

interface ActivityAuthenticator {

    suspend fun authenticate(activity: Activity)
}
