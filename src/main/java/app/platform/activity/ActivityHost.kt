/*
 * Contract for an activity-hosted object that receives permission and activity results and exposes
 * its view and a way to start activities.
 */
package app.platform.activity

import android.content.Intent
import android.view.View

interface ActivityHost {
    fun isAvailable(): Boolean
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    fun getView(): View
    fun startActivity(intent: Intent)
}
