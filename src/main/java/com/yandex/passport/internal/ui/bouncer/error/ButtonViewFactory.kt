/*
 * Builds the Button for a view tree from a context, a default style attribute and a default style
 * resource. The object is itself a function of (Context, Int, Int), so callers write
 * ButtonViewFactory(ctx, 0, 0), as the error screen does for its back button. invoke first checks
 * whether both style values are zero. If they are, it uses a constructor that takes no style;
 * otherwise it uses one that forwards them. In either branch a when keyed on a fixed class picks
 * the concrete widget, falls back to ViewFactory for unmatched keys, and casts the result to
 * Button.
 */
package com.yandex.passport.internal.ui.bouncer.error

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
import app.dsl.layout.ViewFactory
import app.slab.SlotView

/**
 * As an object extending the function type it keeps no fields, so one instance serves every call
 * and calls do not affect one another.
 */
internal object ButtonViewFactory :
    (Context, Int, Int) -> Button
{
    // defStyleAttr and defStyleRes reach the widget constructor only in the styled branch; with
    // both zero, the Button is built from the context alone.
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): Button {
        // The key for both when blocks is Button::class.java, so each branch resolves to its
        // Button arm.
        val viewClass: Class<*> = Button::class.java
        // Both style values must be zero to take the unstyled branch. A single nonzero one, such
        // as (ctx, attr, 0), sends the call to the styled branch, which then passes 0 as the
        // resource.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            // Unstyled table: where a platform class and its AppCompat subclass share an arm, the
            // AppCompat widget is built with a null attribute set.
            when (viewClass) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
                // The Button arm builds the platform Button, not an AppCompat variant, so
                // ButtonViewFactory(ctx, 0, 0) yields a plain android.widget.Button.
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                // Arms with a third argument pass a default style attribute from
                // com.yandex.passport.R, so those widgets are themed even when the caller supplies
                // no style values.
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, com.yandex.passport.R.attr.radioButtonStyle)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, com.yandex.passport.R.attr.ratingBarStyle)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, com.yandex.passport.R.attr.seekBarStyle)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context, null)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context, null)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                // The SwitchCompat key is served by SwitchMaterial, a Material subclass of
                // SwitchCompat, with the switch style attribute.
                SwitchCompat::class.java -> SwitchMaterial(context, null, com.yandex.passport.R.attr.switchStyle)
                else -> ViewFactory.instantiate(Button::class.java, context)
            } as Button
        } else {
            // Styled table: platform classes get the four-argument constructor with both values.
            // AppCompat classes, RecyclerView, Toolbar, FloatingActionButton, SwitchMaterial and
            // SlotView get three arguments, so defStyleRes does not reach them.
            when (viewClass) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                // The Button arm hands both values to the platform Button. For example,
                // ButtonViewFactory(ctx, attr, res) returns Button(ctx, null, attr, res), and a
                // zero res leaves only the theme attribute to style it.
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)
                SwitchCompat::class.java -> SwitchMaterial(context, null, defStyleAttr)
                // SlotView has an arm only in the styled table; in the unstyled table that key
                // would reach the ViewFactory fallback.
                SlotView::class.java -> SlotView(context, null, defStyleAttr)
                else -> ViewFactory.instantiateStyled(Button::class.java, context, defStyleAttr, defStyleRes)
            } as Button
        }
    }

}
