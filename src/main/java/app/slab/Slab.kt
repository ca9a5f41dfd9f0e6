package app.slab

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import app.dsl.layout.ViewProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A piece of screen that owns one view. It is shown by taking the place of another view
 * ([replace], see [Slot]), and it follows its view's attachment to the window: [onAttach] and
 * [onDetach]. Coroutines launched in it run on the main thread and are cancelled on detach.
 */
abstract class Slab<V : View> : ViewProvider<V>, SlabLifecycle, CoroutineScope {

  abstract fun getView(): V

  override fun provideView(): V = getView()

  private var job: Job? = null

  override val coroutineContext: CoroutineContext
    get() = (job ?: SupervisorJob().also { job = it }) + Dispatchers.Main.immediate

  /** True between [onAttach] and [onDetach]. */
  var isAttached = false
    private set

  private var watchedView: View? = null

  private val attachListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      if (isAttached) return
      isAttached = true
      onCreate()
      onAttach()
    }

    override fun onViewDetachedFromWindow(v: View) {
      if (!isAttached) return
      onDetach()
      isAttached = false
      onDestroy()
    }
  }

  /**
   * Puts this slab's view in the place of [old] in [old]'s parent, with [old]'s layout params.
   * @return the slab's view.
   */
  fun replace(old: View): V {
    val view = getView()
    if (view === old) return view.also { watch(it) }
    val parent = checkNotNull(old.parent as? ViewGroup)
    val index = parent.indexOfChild(old)
    (view.parent as? ViewGroup)?.removeView(view)
    parent.removeViewAt(index)
    val params = old.layoutParams
    if (params != null) parent.addView(view, index, params) else parent.addView(view, index)
    watch(view)
    return view
  }

  private fun watch(view: View) {
    if (watchedView === view) return
    watchedView?.removeOnAttachStateChangeListener(attachListener)
    watchedView = view
    view.addOnAttachStateChangeListener(attachListener)
    if (view.isAttachedToWindow) attachListener.onViewAttachedToWindow(view)
  }

  /** Called when the view is attached to a window. */
  open fun onAttach() {
  }

  /** Called when the view is detached from its window; cancels the slab's coroutines. */
  open fun onDetach() {
    job?.cancel()
    job = null
  }

  override fun onCreate() {
  }

  override fun onDestroy() {
  }

  override fun onResume() {
  }

  override fun onPause() {
  }

  override fun onFocusGained() {
  }

  override fun onFocusLost() {
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
  }
}
