/*
 * Single-method callback taking a message and optional attribution data; lambdas fit.
 */
package auth.delegate

import auth.model.AttributionData

fun interface AuthCallback {

    fun onCallback(message: String, data: AttributionData?)
}
