/*
 * Produces the TextView for roundabout rows and is callable as a plain function of context, style
 * attribute and style resource. The target class is fixed to TextView. Two when tables map a class
 * to a constructor: one for when both style values are zero, the other passing the given style
 * values on. With zeros the result is an AppCompatTextView built with a null attribute set; with
 * any non-zero style value it is a framework TextView that receives both values. The final cast
 * brings the View-typed result back to TextView.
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

/**
 * A singleton implementing Function3, so callers write CreateViewFunction(context, 0, 0), as
 * AddAccountSlab does.
 */
internal object CreateViewFunction : Function3<Context, Int, Int, TextView> {
    /** Creates a TextView; without a style attribute and resource the AppCompat/Material variants are used. */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView {
        // The when blocks match this Class by equality, so only an exact class entry is chosen,
        // never an entry for a superclass.
        val type: Class<*> = TextView::class.java
        // Both values must be zero to use the first table. For example, (context, 0, 0) yields
        // AppCompatTextView(context, null), while (context, attr, 0) goes to the styled table and
        // yields TextView(context, null, attr, 0).
        val view = if (defStyleAttr == 0 && defStyleRes == 0)
            when (type) {
                // Framework and AppCompat classes share an entry here, and both produce the
                // AppCompat variant.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
                // Button, Spinner, RadioGroup and the other single-argument entries fall back on
                // the widget's own default style.
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                // Entries whose constructor takes a default style attribute pass the widget's
                // theme attribute explicitly instead of zero.
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context, null)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context, null)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                // Requests for SwitchCompat are served with SwitchMaterial, built with the
                // switchStyle attribute.
                SwitchCompat::class.java -> SwitchMaterial(context, null, R.attr.switchStyle)
                else -> app.dsl.layout.ViewFactory.instantiate(TextView::class.java, context)
            }
        else
            when (type) {
                // In this table, framework classes get the four-argument constructor, so both
                // defStyleAttr and defStyleRes reach them.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // AppCompat constructors take no style resource, so defStyleRes is dropped on the
                // AppCompat branches.
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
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
                // RecyclerView, Toolbar and FloatingActionButton receive only defStyleAttr, like
                // the AppCompat entries.
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)
                SwitchCompat::class.java -> SwitchMaterial(context, null, defStyleAttr)
                // SlotView appears only in the styled table; with both values zero its class would
                // fall to the else branch.
                app.slab.SlotView::class.java -> app.slab.SlotView(context, null, defStyleAttr)
                else -> app.dsl.layout.ViewFactory.instantiateStyled(TextView::class.java, context, defStyleAttr, defStyleRes)
            }
        // Both tables are typed as View, so the result is cast back to TextView. For the fixed
        // TextView type, both branches that are taken already produce TextView instances.
        return view as TextView
    }
}
