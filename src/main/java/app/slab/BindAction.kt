/*
 * Callable that, when invoked, removes the given observer from the given lifecycle.
 */
package app.slab

class BindAction(
    private val target: androidx.lifecycle.Lifecycle,
    private val value: androidx.lifecycle.LifecycleObserver) : () -> Unit {
  override fun invoke() {
    target.removeObserver(value)
  }

}
