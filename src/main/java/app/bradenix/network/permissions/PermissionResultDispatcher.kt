package app.bradenix.network.permissions

/**
 * Hands the answer to a permission request back to whoever waits for it.
 */
interface PermissionResultDispatcher {
    /** Suspends until the answer to the request with this code arrives. */
    suspend fun awaitPermissionsResult(requestCode: Int): PermissionsResult
}
