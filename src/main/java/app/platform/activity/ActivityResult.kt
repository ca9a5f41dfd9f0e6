/*
 * Holds one activity result and checks it against RESULT_OK.
 */
package app.platform.activity

import android.app.Activity
import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) {
    val isResultOk: Boolean get() = resultCode == Activity.RESULT_OK
}
