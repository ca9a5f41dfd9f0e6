package com.yandex.passport.internal.network.requester

import android.graphics.Bitmap
import com.yandex.passport.legacy.async.Function
import com.yandex.passport.legacy.async.Task
import java.util.concurrent.Callable

/**
 * The image at [url] that [imageRequester] already holds, or null when it holds none.
 */
class CachedBitmapCallable(
    private val imageRequester: ImageRequester,
    private val url: String,
) : Callable<Bitmap?> {
    override fun call(): Bitmap? = imageRequester.getCachedBitmap(url)
}

/**
 * Goes on from a cached image: the image itself when there is one, else a task that loads the image
 * at [url].
 */
class BitmapLoaderFunction(
    private val imageRequester: ImageRequester,
    private val url: String,
) : Function<Task<Bitmap>, Bitmap?> {
    override fun apply(value: Bitmap?): Task<Bitmap> =
        if (value != null) Task.fromCallable { value } else imageRequester.loadBitmap(url)
}
