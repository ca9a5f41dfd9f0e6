/*
 * Pairs an intent to launch with its result request code.
 */
package app.platform.activity

import android.content.Intent

data class IntentData(val intent: Intent, val requestCode: Int)
