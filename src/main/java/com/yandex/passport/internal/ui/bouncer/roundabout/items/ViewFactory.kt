/*
 * Creates one view for a target type fixed to ImageView, from a context plus an optional default
 * style attribute and style resource. If either style value is nonzero the call takes the styled
 * chain, otherwise the unstyled chain. Within each chain the class tests run top to bottom and the
 * first match wins. With the type fixed, the styled chain ends at a plain ImageView built with
 * both style values, and the unstyled chain ends at an AppCompatImageView. The object is itself
 * the function value, so it can be passed wherever a (Context, Int, Int) -> ImageView is expected.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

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

// Reference to createView(Context, Int, Int) specialized for ImageView.
internal object ViewFactory: (@ParameterName("context") Context, @ParameterName("defStyleAttr") Int, @ParameterName("defStyleRes") Int) -> ImageView {
  /**
   * No AttributeSet is accepted; where a constructor below takes one, null is passed, so only the
   * style arguments and the context's theme style the view.
   */
  override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): ImageView {
    // A nonzero value in either argument selects this chain: (ctx, 0, 0) goes to the else chain,
    // while (ctx, 0, someStyleRes) or (ctx, someAttr, 0) comes here.
    val view: View = if (defStyleAttr != 0 || defStyleRes != 0) {
      // Each test compares the fixed ImageView class with one candidate by exact equality, so a
      // subclass of a candidate does not match it.
      if (ImageView::class.java == TextView::class.java) {
        TextView(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatTextView::class.java) {
        // The AppCompat widgets here take only a three-argument constructor, so defStyleRes is not
        // passed on in this and the other AppCompat branches.
        AppCompatTextView(context, null, defStyleAttr)
      } else if (ImageView::class.java == Button::class.java) {
        Button(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == ImageView::class.java) {
        // This is the branch the styled case reaches; the four-argument View constructor applies
        // defStyleAttr and falls back to defStyleRes only when that attribute is zero or not found
        // in the theme.
        ImageView(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatImageView::class.java) {
        AppCompatImageView(context, null, defStyleAttr)
      } else if (ImageView::class.java == EditText::class.java) {
        EditText(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatEditText::class.java) {
        AppCompatEditText(context, null, defStyleAttr)
      } else if (ImageView::class.java == Spinner::class.java) {
        Spinner(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == ImageButton::class.java) {
        ImageButton(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatImageButton::class.java) {
        AppCompatImageButton(context, null, defStyleAttr)
      } else if (ImageView::class.java == CheckBox::class.java) {
        CheckBox(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatCheckBox::class.java) {
        AppCompatCheckBox(context, null, defStyleAttr)
      } else if (ImageView::class.java == RadioButton::class.java) {
        RadioButton(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatRadioButton::class.java) {
        AppCompatRadioButton(context, null, defStyleAttr)
      } else if (ImageView::class.java == CheckedTextView::class.java) {
        CheckedTextView(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AutoCompleteTextView::class.java) {
        AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == MultiAutoCompleteTextView::class.java) {
        MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == RatingBar::class.java) {
        RatingBar(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatRatingBar::class.java) {
        AppCompatRatingBar(context, null, defStyleAttr)
      } else if (ImageView::class.java == SeekBar::class.java) {
        SeekBar(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == AppCompatSeekBar::class.java) {
        AppCompatSeekBar(context, null, defStyleAttr)
      } else if (ImageView::class.java == ProgressBar::class.java) {
        ProgressBar(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == Space::class.java) {
        Space(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == RecyclerView::class.java) {
        // RecyclerView and Toolbar are likewise built without defStyleRes.
        RecyclerView(context, null, defStyleAttr)
      } else if (ImageView::class.java == Toolbar::class.java) {
        Toolbar(context, null, defStyleAttr)
      } else if (ImageView::class.java == View::class.java) {
        View(context, null, defStyleAttr, defStyleRes)
      } else if (ImageView::class.java == FloatingActionButton::class.java) {
        FloatingActionButton(context, null, defStyleAttr)
      } else if (ImageView::class.java == SwitchCompat::class.java) {
        // A SwitchCompat request yields a SwitchMaterial, which subclasses SwitchCompat, built
        // with the style attribute only.
        SwitchMaterial(context, null, defStyleAttr)
      } else if (ImageView::class.java == app.slab.SlotView::class.java) {
        app.slab.SlotView(context, null, defStyleAttr)
      } else {
        // Types not listed above go to the library factory's styled instantiation, which receives
        // both style values.
        app.dsl.layout.ViewFactory.instantiateStyled(ImageView::class.java, context, defStyleAttr, defStyleRes)
      }
    } else {
      // Without style values, TextView and its AppCompat subclass both produce AppCompatTextView;
      // several branches below pair a widget with its AppCompat variant in the same way.
      if (ImageView::class.java == TextView::class.java || ImageView::class.java == AppCompatTextView::class.java) {
        AppCompatTextView(context, null)
      } else if (ImageView::class.java == Button::class.java) {
        Button(context)
      } else if (ImageView::class.java == ImageView::class.java || ImageView::class.java == AppCompatImageView::class.java) {
        // This is the branch the unstyled case reaches, so (ctx, 0, 0) returns an
        // AppCompatImageView rather than a plain ImageView.
        AppCompatImageView(context, null)
      } else if (ImageView::class.java == EditText::class.java || ImageView::class.java == AppCompatEditText::class.java) {
        AppCompatEditText(context, null)
      } else if (ImageView::class.java == Spinner::class.java) {
        Spinner(context)
      } else if (ImageView::class.java == ImageButton::class.java || ImageView::class.java == AppCompatImageButton::class.java) {
        AppCompatImageButton(context, null)
      } else if (ImageView::class.java == CheckBox::class.java || ImageView::class.java == AppCompatCheckBox::class.java) {
        AppCompatCheckBox(context, null)
      } else if (ImageView::class.java == RadioButton::class.java || ImageView::class.java == AppCompatRadioButton::class.java) {
        // Here and in the rating bar, seek bar, floating action button and switch branches, the
        // widget's default theme attribute is passed explicitly instead of zero.
        AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
      } else if (ImageView::class.java == RadioGroup::class.java) {
        // RadioGroup is tested only in this chain; with style values it falls through to the
        // library factory.
        RadioGroup(context)
      } else if (ImageView::class.java == CheckedTextView::class.java) {
        CheckedTextView(context)
      } else if (ImageView::class.java == AutoCompleteTextView::class.java) {
        AutoCompleteTextView(context)
      } else if (ImageView::class.java == MultiAutoCompleteTextView::class.java) {
        MultiAutoCompleteTextView(context)
      } else if (ImageView::class.java == RatingBar::class.java || ImageView::class.java == AppCompatRatingBar::class.java) {
        AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
      } else if (ImageView::class.java == SeekBar::class.java || ImageView::class.java == AppCompatSeekBar::class.java) {
        AppCompatSeekBar(context, null, R.attr.seekBarStyle)
      } else if (ImageView::class.java == ProgressBar::class.java) {
        ProgressBar(context)
      } else if (ImageView::class.java == Space::class.java) {
        Space(context)
      } else if (ImageView::class.java == RecyclerView::class.java) {
        RecyclerView(context, null)
      } else if (ImageView::class.java == View::class.java) {
        View(context)
      } else if (ImageView::class.java == Toolbar::class.java) {
        Toolbar(context, null)
      } else if (ImageView::class.java == FloatingActionButton::class.java) {
        FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
      } else if (ImageView::class.java == SwitchCompat::class.java) {
        SwitchMaterial(context, null, R.attr.switchStyle)
      } else {
        // Unlisted types without style values go to the library factory's plain instantiation.
        app.dsl.layout.ViewFactory.instantiate(ImageView::class.java, context)
      }
    }
    // The cast succeeds for both matched branches, since AppCompatImageView extends ImageView; a
    // value of any other type would throw ClassCastException here.
    return view as ImageView
  }
}
