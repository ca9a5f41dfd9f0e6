/*
 * Keeps web resources as files in a "webcache" folder under the app's private files directory,
 * made on first use. Writes go by file name, and loadFileNames must run before cachedFileNames
 * shows the folder's contents.
 */
package app.web_cache.internal

import android.content.Context
import auth.delegate.ErrorReporter
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

internal class InternalWebResourcesStorage(val applicationContext: Context, val metricaDelegate: ErrorReporter) {

    /**
     * Listing from the last loadFileNames call. It is null until then, and later writes do not
     * update it.
     */
    var cachedFileNames: List<String>? = null

    /**
     * Built once, on first access; the folder is created only if missing.
     */
    private val cacheDir: File by lazy {
        val file = File(applicationContext.filesDir, "webcache")

        if (!file.exists()) {
            file.mkdirs()
        }

        file
    }

    fun getCacheDirectory(): File {
        return cacheDir
    }

    /** The cache directory and the reporter, under the names the cache's readers and updater use. */
    fun getDirectory(): File = getCacheDirectory()

    fun storageDir(): File = getCacheDirectory()

    val errorReporter: ErrorReporter get() = metricaDelegate

    val reporter: ErrorReporter get() = metricaDelegate

    @Throws(IOException::class, SecurityException::class)
    fun loadFileNames() {
        cachedFileNames = getCacheDirectory().list()?.toList()
    }


    fun writeFile(fileName: String, data: ByteArray) {
        try {
            val f = File(getCacheDirectory(), fileName)

            if (!f.exists()) {
                f.createNewFile()
            }

            // Opening the sink replaces any earlier content of the file with data.
            f.sink().buffer().use {
                it.write(data)
                it.flush()
            }
        } catch (ex: Exception) {
            // Every failure is reported and swallowed, so callers cannot tell whether the write
            // succeeded.
            metricaDelegate.reportError(
                "[web_cache] InternalWebResourcesStorage",
                "Error writing file-$fileName to internal storage",
                ex
            )
        }
    }
}
