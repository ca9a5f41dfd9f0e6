/*
 * Holds total and free storage space as a pair of doubles.
 */
package app.platform.prefs

data class StorageInfo(
    val totalSpace: Double,
    val freeSpace: Double
)
