/*
 * Suspends until the result for a request code arrives.
 */
package app.platform.activity

interface ResultAwaiter {
    suspend fun awaitResult(requestCode: Int): ActivityResult
}
