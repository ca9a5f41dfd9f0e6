/*
 * Buffers coroutine dispatches in a FIFO queue while queueing is true and forwards them, in order,
 * to the wrapped dispatcher once it is set false. Queueing starts true, so nothing is forwarded
 * until that happens.
 */
package app.slab

import app.logging.Log2
import app.logging.LogLevel2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds dispatched tasks in a queue while [queueing] is set;
 * otherwise hands them straight to the wrapped dispatcher.
 */
class QueuedDispatcher(private val wrapped: CoroutineDispatcher) : CoroutineDispatcher() {

  inner class QueuedTask(
      val id: Int,
      val context: CoroutineContext,
      val runnable: Runnable,
      val original: CoroutineDispatcher
  ) {
    fun run() {
      if (Log2.isEnabled()) {
        Log2.log(LogLevel2.VERBOSE, null, "$original dispatch $id")
      }
      original.dispatch(context, runnable)
    }
  }

  private val counter = AtomicInteger()

  @Volatile var queueing: Boolean = true
    set(value) {
      field = value
      if (!value) drain()
    }

  private val queue = LinkedBlockingQueue<QueuedTask>()

  private fun drain() {
    while (true) {
      val t = queue.poll() ?: break
      t.run()
    }
  }

  override fun dispatch(
      context: CoroutineContext,
      block: Runnable
  ) {

    val t =
        QueuedTask(counter.incrementAndGet(), context, block, wrapped)

    if (queueing) {
      queue.offer(t)
      // If queueing was cleared between the check above and the offer, the setter's drain may
      // already have run, so this drain keeps the task from staying in the queue.
      if (!queueing) drain()
    } else {
      t.run()
    }
  }
}
