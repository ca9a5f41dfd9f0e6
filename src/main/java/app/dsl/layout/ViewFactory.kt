package app.dsl.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Makes a view of a class given at run time, through its public constructors.
 */
object ViewFactory {

  /** Uses the (Context) constructor. */
  fun <T : View> instantiate(viewClass: Class<T>, context: Context): T =
      viewClass.getConstructor(Context::class.java).newInstance(context)

  /**
   * Uses the (Context, AttributeSet, Int, Int) constructor, or (Context, AttributeSet, Int) when
   * the class has no four-argument one (defStyleRes is then dropped).
   */
  fun <T : View> instantiateStyled(viewClass: Class<T>, context: Context, defStyleAttr: Int, defStyleRes: Int): T =
      try {
        viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java, Int::class.java)
            .newInstance(context, null, defStyleAttr, defStyleRes)
      } catch (e: NoSuchMethodException) {
        viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java)
            .newInstance(context, null, defStyleAttr)
      }
}

/**
 * Makes a [T] in [context]. Without a style, text, image and edit views come as their AppCompat
 * variants; other classes, and any class with a style, go through [ViewFactory].
 */
inline fun <reified T : View> createView(context: Context, defStyleAttr: Int, defStyleRes: Int): T {
  val viewClass = T::class.java
  if (defStyleAttr != 0 || defStyleRes != 0) {
    return ViewFactory.instantiateStyled(viewClass, context, defStyleAttr, defStyleRes)
  }
  val view: View = when (viewClass) {
    TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
    ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
    EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
    else -> ViewFactory.instantiate(viewClass, context)
  }
  return view as T
}
