package com.yandex.passport.internal.network.requester

import android.graphics.Bitmap
import android.util.LruCache
import com.yandex.passport.legacy.async.Task
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Downloads images (avatars, app icons, captchas) over the shared HTTP client.
 */
class ImageRequester(private val okHttpClient: OkHttpClient) {

    /**
     * The raw bytes at [url]; an unsuccessful answer or an empty body is an error.
     */
    @Throws(IOException::class)
    fun download(url: String): ByteArray {
        val request = Request.Builder().url(url).build()
        return okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("image request failed with ${response.code}")
            }
            response.body?.bytes() ?: throw IOException("empty image body")
        }
    }

    /**
     * A task that downloads and decodes the image at [url]; it fails when the bytes are no image.
     */
    fun loadBitmap(url: String): Task<Bitmap> = Task.fromCallable {
        val bitmap = BytesToBitmapFunction.apply(download(url)) ?: throw IOException("not an image: $url")
        bitmaps.put(url, bitmap)
        bitmap
    }

    /**
     * The image at [url] this requester loaded before, while it still keeps it; null otherwise.
     */
    fun getCachedBitmap(url: String): Bitmap? = bitmaps.get(url)

    /** The images loaded last, by their URL. */
    private val bitmaps = LruCache<String, Bitmap>(CACHED_BITMAPS)

    private companion object {
        const val CACHED_BITMAPS = 20
    }
}
