/*
 * Launches an activity whose result carries a request code.
 */
package app.platform.activity

import android.content.Intent

interface ActivityStarter {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
