/*
 * Builds a view of a requested class with the given default style attribute and style resource,
 * choosing an explicit constructor for each known widget class. With no style given, framework
 * widgets that have AppCompat twins are swapped for them, and some widgets receive a default style
 * attribute from R.attr. With a style given, each known class gets the constructor that accepts
 * the style arguments. Classes not matched in either branch are passed to ViewFactory.
 */
package com.yandex.passport.internal.ui

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.yandex.passport.R

object ProgressViewCreator {
    /**
     * clazz picks the constructor; each listed case yields clazz itself or a subclass of it, e.g.
     * AppCompatTextView for TextView, which the cast at the end relies on.
     */
    fun <T : View> create(
        clazz: Class<T>,
        context: Context,
        defStyleAttr: Int,
        defStyleRes: Int
    ): T {
        // Only the exact pair (0, 0) selects this branch; a non-zero value in either argument goes
        // to the styled branch, even (0, someStyleRes), where AppCompat classes then receive
        // defStyleAttr 0.
        val view: View = if (defStyleAttr == 0 && defStyleRes == 0) {
            when {
                // Unstyled requests for framework widgets with AppCompat variants are upgraded, so
                // TextView::class.java with (0, 0) returns an AppCompatTextView.
                clazz == TextView::class.java || clazz == AppCompatTextView::class.java -> AppCompatTextView(context, null)
                // Button, Spinner and the other framework-only classes here keep their
                // one-argument constructor and the theme's default style.
                clazz == Button::class.java -> Button(context)
                clazz == ImageView::class.java || clazz == AppCompatImageView::class.java -> AppCompatImageView(context, null)
                clazz == EditText::class.java || clazz == AppCompatEditText::class.java -> AppCompatEditText(context, null)
                clazz == Spinner::class.java -> Spinner(context)
                clazz == ImageButton::class.java || clazz == AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                clazz == CheckBox::class.java || clazz == AppCompatCheckBox::class.java -> AppCompatCheckBox(
                    context,
                    null
                )
                // Radio buttons, rating bars, seek bars, floating action buttons and switches get
                // an explicit default style attribute from R.attr instead of 0, so they still pick
                // up the theme's style for that widget.
                clazz == RadioButton::class.java || clazz == AppCompatRadioButton::class.java -> AppCompatRadioButton(
                    context,
                    null,
                    R.attr.radioButtonStyle
                )
                clazz == RadioGroup::class.java -> RadioGroup(context)
                clazz == CheckedTextView::class.java -> CheckedTextView(context)
                clazz == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                clazz == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                    context
                )
                clazz == RatingBar::class.java || clazz == AppCompatRatingBar::class.java -> AppCompatRatingBar(
                    context,
                    null,
                    R.attr.ratingBarStyle
                )
                clazz == SeekBar::class.java || clazz == AppCompatSeekBar::class.java -> AppCompatSeekBar(
                    context,
                    null,
                    R.attr.seekBarStyle
                )
                clazz == ProgressBar::class.java -> ProgressBar(context)
                clazz == Space::class.java -> Space(context)
                clazz == RecyclerView::class.java -> RecyclerView(context, null)
                clazz == View::class.java -> View(context)
                clazz == Toolbar::class.java -> Toolbar(context, null)
                clazz == FloatingActionButton::class.java -> FloatingActionButton(
                    context,
                    null,
                    R.attr.floatingActionButtonStyle
                )
                // A SwitchCompat request is answered with SwitchMaterial, a SwitchCompat subclass,
                // so the cast to T still holds; any class not matched above, such as a custom
                // progress bar, goes to ViewFactory.instantiate.
                clazz == SwitchCompat::class.java ->
                    SwitchMaterial(
                        context,
                        null,
                        R.attr.switchStyle
                    )
                else -> app.dsl.layout.ViewFactory.instantiate(clazz, context)
            }
        } else {
            // Framework classes here use the four-argument constructor and receive both style
            // arguments. AppCompat classes, RecyclerView, Toolbar, FloatingActionButton,
            // SwitchMaterial and SlotView get only three arguments and drop defStyleRes. For
            // example, (AppCompatTextView, ctx, 0, someStyleRes) builds AppCompatTextView(ctx,
            // null, 0), and the style resource is lost.
            when {
                // Unlike the unstyled branch, a TextView request yields a plain TextView; the same
                // holds for ImageView, EditText, ImageButton, CheckBox, RadioButton, RatingBar and
                // SeekBar.
                clazz == TextView::class.java -> TextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                clazz == Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                clazz == ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                clazz == AppCompatImageView::class.java -> AppCompatImageView(
                    context,
                    null,
                    defStyleAttr
                )
                clazz == EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                clazz == AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
                clazz == Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                clazz == ImageButton::class.java -> ImageButton(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AppCompatImageButton::class.java -> AppCompatImageButton(
                    context,
                    null,
                    defStyleAttr
                )
                clazz == CheckBox::class.java -> CheckBox(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
                clazz == RadioButton::class.java -> RadioButton(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
                clazz == CheckedTextView::class.java -> CheckedTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AutoCompleteTextView::class.java -> AutoCompleteTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == RatingBar::class.java -> RatingBar(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                clazz == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
                clazz == SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                clazz == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
                clazz == ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                clazz == Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                clazz == RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                clazz == Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                clazz == View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                clazz == FloatingActionButton::class.java -> FloatingActionButton(
                    context,
                    null,
                    defStyleAttr
                )
                // SwitchCompat maps to SwitchMaterial here too, but with the caller's defStyleAttr
                // instead of R.attr.switchStyle.
                clazz == SwitchCompat::class.java -> SwitchMaterial(
                    context,
                    null,
                    defStyleAttr
                )
                // SlotView is matched only in this branch; with (0, 0) it falls through to
                // ViewFactory.instantiate.
                clazz == app.slab.SlotView::class.java -> app.slab.SlotView(context, null, defStyleAttr)
                else -> app.dsl.layout.ViewFactory.instantiateStyled(
                    clazz,
                    context,
                    defStyleAttr,
                    defStyleRes
                )
            }
        }

        // T erases to View, so this cast checks nothing at runtime; a view of the wrong type would
        // fail only where the caller uses it as its concrete class.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
