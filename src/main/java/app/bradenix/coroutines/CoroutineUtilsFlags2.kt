@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.json.CancellablePromise
import app.json.LogStreams
import app.json.Promise
import app.json.Result2

// The helpers of CoroutineUtils that run the file operations of app.json.

/** Runs [operation] on the dispatcher's executor; the promise resolves with its value or rejects with its error. */
@Suppress("UNUSED_PARAMETER")
fun <T> execute(dispatcher: LogStreams.Dispatcher, options: LogStreams.Options, operation: () -> Result2<T>): Promise<T> =
  CancellablePromise(dispatcher.executor) { _, resolve, reject ->
    val result = operation()
    if (result.isFailure) reject(result.error) else resolve(result.value)
    Unit
  }
