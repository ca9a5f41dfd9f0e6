/*
 * Builds the view used as an ImageView, choosing the constructor by whether a default style
 * attribute or a style resource was given. invoke compares the fixed target class, ImageView,
 * against a list of widget classes in order and calls the constructor of the first match. When
 * attrs or style is nonzero, it passes them on. Otherwise it builds the AppCompat or Material
 * counterpart with that widget's theme attribute. The result of either when is cast to ImageView
 * before it is returned.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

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

/**
 * A stateless singleton usable wherever a (Context, Int, Int) -> ImageView function is expected;
 * it has no fields, so calls share nothing.
 */
object CompatViewFactory : (Context, Int, Int) -> ImageView {
  /**
   * attrs goes where the view constructors take defStyleAttr, and style goes where they take
   * defStyleRes; each constructor call written here passes null for the AttributeSet.
   */
  override fun invoke(context: Context, attrs: Int, style: Int): ImageView {
    // A zero in both means no style was requested. Any nonzero value takes the styled branch, for
    // example attrs = 0 with style set to a style resource id.
    return (if (attrs != 0 || style != 0) {
      // Branches are tried top to bottom and the first true one wins. Because the target is fixed
      // as ImageView, the ImageView comparison is the first to hold, so this branch returns
      // ImageView(context, null, attrs, style).
      when {
        // Platform widgets use the four-argument constructor, so both attrs and style reach them.
        ImageView::class.java == TextView::class.java -> TextView(context, null, attrs, style)
        // AppCompat classes use the three-argument constructor, which has no defStyleRes slot, so
        // style is dropped for them and only attrs applies.
        ImageView::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null, attrs)
        ImageView::class.java == Button::class.java -> Button(context, null, attrs, style)
        ImageView::class.java == ImageView::class.java -> ImageView(context, null, attrs, style)
        ImageView::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, attrs)
        ImageView::class.java == EditText::class.java -> EditText(context, null, attrs, style)
        ImageView::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null, attrs)
        ImageView::class.java == Spinner::class.java -> Spinner(context, null, attrs, style)
        ImageView::class.java == ImageButton::class.java -> ImageButton(context, null, attrs, style)
        ImageView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, attrs)
        ImageView::class.java == CheckBox::class.java -> CheckBox(context, null, attrs, style)
        ImageView::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, attrs)
        ImageView::class.java == RadioButton::class.java -> RadioButton(context, null, attrs, style)
        ImageView::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, attrs)

        ImageView::class.java == CheckedTextView::class.java -> CheckedTextView(context, null, attrs, style)
        ImageView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, attrs, style)
        ImageView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, attrs, style)

        ImageView::class.java == RatingBar::class.java -> RatingBar(context, null, attrs, style)
        ImageView::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, attrs)
        ImageView::class.java == SeekBar::class.java -> SeekBar(context, null, attrs, style)
        ImageView::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, attrs)
        ImageView::class.java == ProgressBar::class.java -> ProgressBar(context, null, attrs, style)
        ImageView::class.java == Space::class.java -> Space(context, null, attrs, style)

        // RecyclerView, Toolbar and the Material and slab views below likewise receive only attrs.
        ImageView::class.java == RecyclerView::class.java -> RecyclerView(context, null, attrs)
        ImageView::class.java == Toolbar::class.java -> Toolbar(context, null, attrs)
        ImageView::class.java == View::class.java -> View(context, null, attrs, style)

        ImageView::class.java == FloatingActionButton::class.java -> FloatingActionButton(context, null, attrs)
        // A SwitchCompat request yields a SwitchMaterial, a subclass of SwitchCompat.
        ImageView::class.java == SwitchCompat::class.java -> SwitchMaterial(context, null, attrs)

        // Any class not listed after this SlotView case goes to ViewFactory.instantiateStyled with
        // the class, context, attrs and style.
        ImageView::class.java == app.slab.SlotView::class.java -> app.slab.SlotView(context, null, attrs)
        else -> app.dsl.layout.ViewFactory.instantiateStyled(ImageView::class.java, context, attrs, style)
      }
    } else {
      // Without a style, AppCompat and Material widgets stand in for the platform ones
      when {
        // A platform class and its AppCompat version share one branch, so asking for either gives
        // the AppCompat widget.
        ImageView::class.java == TextView::class.java || ImageView::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null)
        // Button, Spinner and the other plain platform widgets are built from the context alone.
        ImageView::class.java == Button::class.java -> Button(context)
        // With no style given, this is the first true branch, so the unstyled call returns an
        // AppCompatImageView instead of a plain ImageView; the final cast holds because
        // AppCompatImageView extends ImageView.
        ImageView::class.java == ImageView::class.java || ImageView::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null)
        ImageView::class.java == EditText::class.java || ImageView::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null)
        ImageView::class.java == Spinner::class.java -> Spinner(context)
        ImageView::class.java == ImageButton::class.java || ImageView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
        ImageView::class.java == CheckBox::class.java || ImageView::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
        // A theme attribute such as R.attr.radioButtonStyle is passed as defStyleAttr, so the
        // current theme's value for it supplies the default style.
        ImageView::class.java == RadioButton::class.java || ImageView::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
        ImageView::class.java == RadioGroup::class.java -> RadioGroup(context)

        ImageView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
        ImageView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
        ImageView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)

        ImageView::class.java == RatingBar::class.java || ImageView::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
        ImageView::class.java == SeekBar::class.java || ImageView::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, R.attr.seekBarStyle)
        ImageView::class.java == ProgressBar::class.java -> ProgressBar(context)
        ImageView::class.java == Space::class.java -> Space(context)

        ImageView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
        ImageView::class.java == View::class.java -> View(context)
        ImageView::class.java == Toolbar::class.java -> Toolbar(context, null)

        ImageView::class.java == FloatingActionButton::class.java -> FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
        // A SwitchCompat request is again served by SwitchMaterial, here with R.attr.switchStyle
        // as defStyleAttr.
        ImageView::class.java == SwitchCompat::class.java -> SwitchMaterial(context, null, R.attr.switchStyle)

        else -> app.dsl.layout.ViewFactory.instantiate(ImageView::class.java, context)
      }
    }) as ImageView
  }
}
