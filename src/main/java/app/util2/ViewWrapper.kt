package app.util2

import android.view.View

/**
 * common interface for an Android View Wrapper
 * @param <V> the type of the View to wrap
 */
interface ViewWrapper<V : View?>
