/*
 * Implements a three-argument function from a Context and two integer style values to a View, so
 * it can be passed wherever such a factory is expected. When both integers are zero it takes the
 * unstyled path, where widgets get only a context or a null AttributeSet plus a fixed theme style
 * attribute. Otherwise it takes the styled path, feeding the integers into constructor style
 * slots. Each path is a when chain tested top to bottom on View::class.java, and the first
 * comparison that holds picks the constructor, with ViewFactory as the final branch of each chain.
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

import app.dsl.layout.ViewFactory
import app.slab.SlotView

/**
 * Creates a view with the given style, falling back to ViewFactory.
 */
object ViewCreator : Function3<Context, Int, Int, View> {
    /**
     * Every constructor called here receives null for its AttributeSet, so the two integers are
     * the only styling input the created widget gets.
     */
    override fun invoke(
        context: Context,
        attrs: Int,
        defStyleAttr: Int
    ): View {
        return when {
            // Zero for both values means no style was requested, so widgets fall back to their
            // theme defaults; types with no entry go to ViewFactory.instantiate with just the
            // class and context.
            attrs == 0 && defStyleAttr == 0 -> when {
              // Framework and AppCompat variants of the same widget share one entry and both yield
              // the AppCompat class, built with a null AttributeSet.
              View::class.java == TextView::class.java || View::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null)
                    View::class.java == Button::class.java -> Button(context)
                    View::class.java == ImageView::class.java || View::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null)
                    View::class.java == EditText::class.java || View::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null)
                    View::class.java == Spinner::class.java -> Spinner(context)
                    View::class.java == ImageButton::class.java || View::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                    View::class.java == CheckBox::class.java || View::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                    // With no XML attributes available, the radio button is given
                    // R.attr.radioButtonStyle directly as its default style attribute, so its look
                    // comes from that theme entry.
                    View::class.java == RadioButton::class.java || View::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                    View::class.java == RadioGroup::class.java -> RadioGroup(context)
                    View::class.java == CheckedTextView::class.java -> CheckedTextView(context)
                    View::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                    View::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                    // Rating bar and seek bar likewise receive their own theme style attributes,
                    // R.attr.ratingBarStyle and R.attr.seekBarStyle.
                    View::class.java == RatingBar::class.java || View::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                    View::class.java == SeekBar::class.java || View::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                    View::class.java == ProgressBar::class.java -> ProgressBar(context)
                    View::class.java == Space::class.java -> Space(context)
                    View::class.java == RecyclerView::class.java -> RecyclerView(context, null)
                    View::class.java == View::class.java -> View(context)
                    View::class.java == Toolbar::class.java -> Toolbar(context, null)
                    // The floating action button gets R.attr.floatingActionButtonStyle as its
                    // default style attribute.
                    View::class.java == FloatingActionButton::class.java -> FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                    // A SwitchCompat request produces a SwitchMaterial, styled through
                    // R.attr.switchStyle.
                    View::class.java == SwitchCompat::class.java -> SwitchMaterial(context, null, R.attr.switchStyle)
                    else -> ViewFactory.instantiate(View::class.java, context)
                }
    
                // Framework widgets use the four-argument constructor, where attrs fills the
                // defStyleAttr slot and defStyleAttr fills defStyleRes; for example, attrs set to
                // a theme attribute id with defStyleAttr 0 takes the style only from that
                // attribute, with no fallback resource.
                View::class.java == TextView::class.java -> TextView(context, null, attrs, defStyleAttr)
                // The AppCompat classes are called with three arguments, so attrs becomes their
                // default style attribute and the second integer is not passed on.
                View::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null, attrs)
                View::class.java == Button::class.java -> Button(context, null, attrs, defStyleAttr)
                View::class.java == ImageView::class.java -> ImageView(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, attrs)
                View::class.java == EditText::class.java -> EditText(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null, attrs)
                View::class.java == Spinner::class.java -> Spinner(context, null, attrs, defStyleAttr)
                View::class.java == ImageButton::class.java -> ImageButton(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, attrs)
                View::class.java == CheckBox::class.java -> CheckBox(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, attrs)
                View::class.java == RadioButton::class.java -> RadioButton(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, attrs)
                View::class.java == CheckedTextView::class.java -> CheckedTextView(context, null, attrs, defStyleAttr)
                View::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, attrs, defStyleAttr)
                View::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, attrs, defStyleAttr)
                View::class.java == RatingBar::class.java -> RatingBar(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, attrs)
                View::class.java == SeekBar::class.java -> SeekBar(context, null, attrs, defStyleAttr)
                View::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, attrs)
                View::class.java == ProgressBar::class.java -> ProgressBar(context, null, attrs, defStyleAttr)
                // Space also receives both integers through its four-argument constructor.
                View::class.java == Space::class.java -> Space(context, null, attrs, defStyleAttr)
                // RecyclerView and Toolbar are called with three arguments, so only attrs is
                // applied and defStyleAttr is dropped.
                View::class.java == RecyclerView::class.java -> RecyclerView(context, null, attrs)
                View::class.java == Toolbar::class.java -> Toolbar(context, null, attrs)
                View::class.java == View::class.java -> View(context, null, attrs, defStyleAttr)
                // The floating action button and the SwitchMaterial built for SwitchCompat
                // likewise receive only attrs.
                View::class.java == FloatingActionButton::class.java -> FloatingActionButton(context, null, attrs)
                View::class.java == SwitchCompat::class.java -> SwitchMaterial(context, null, attrs)
                // SlotView has an entry only in this styled chain and takes attrs as its style
                // attribute; unmatched types go to ViewFactory.instantiateStyled with both
                // integers.
                View::class.java == SlotView::class.java -> SlotView(context, null, attrs)
                else -> ViewFactory.instantiateStyled(View::class.java, context, attrs, defStyleAttr)
            }
        }
}
