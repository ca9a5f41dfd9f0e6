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
 * Three-argument view factory taking a context, a style attribute and a style resource.
 */
internal object CreateViewFunction : Function3<Context, Int, Int, TextView> {
    /** Creates a TextView; without a style attribute and resource the AppCompat/Material variants are used. */
    override fun invoke(p1: Context, p2: Int, p3: Int): TextView {
        val ctx = p1
        val arg1 = p2
        val arg2 = p3
        // The type is fixed to TextView, so the first branch of each when is the one taken:
        // AppCompatTextView without style arguments, plain TextView with them.
        val type: Class<*> = TextView::class.java
        // Both arguments zero means no style was requested. If either is nonzero, the styled path
        // passes both to the constructor.
        val view = if (arg1 == 0 && arg2 == 0)
            when (type) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(ctx, null)
                Button::class.java -> Button(ctx)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(ctx, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(ctx, null)
                Spinner::class.java -> Spinner(ctx)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(ctx, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx, null)
                // These widgets pass their default style attribute explicitly, because the
                // two-argument AppCompat constructor is not used for them.
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx, null, R.attr.radioButtonStyle)
                RadioGroup::class.java -> RadioGroup(ctx)
                CheckedTextView::class.java -> CheckedTextView(ctx)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(ctx)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(ctx)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx, null, R.attr.ratingBarStyle)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx, null, R.attr.seekBarStyle)
                ProgressBar::class.java -> ProgressBar(ctx)
                Space::class.java -> Space(ctx)
                RecyclerView::class.java -> RecyclerView(ctx, null)
                View::class.java -> View(ctx)
                Toolbar::class.java -> Toolbar(ctx, null)
                FloatingActionButton::class.java -> FloatingActionButton(ctx, null, R.attr.floatingActionButtonStyle)
                // A SwitchCompat request yields a SwitchMaterial, which is a subclass, so callers
                // still get a SwitchCompat.
                SwitchCompat::class.java -> SwitchMaterial(ctx, null, R.attr.switchStyle)
                else -> app.dsl.layout.ViewFactory.instantiate(TextView::class.java, ctx)
            }
        else
            when (type) {
                TextView::class.java -> TextView(ctx, null, arg1, arg2)
                // AppCompat constructors take no style resource, so arg2 is dropped on the
                // AppCompat branches.
                AppCompatTextView::class.java -> AppCompatTextView(ctx, null, arg1)
                Button::class.java -> Button(ctx, null, arg1, arg2)
                ImageView::class.java -> ImageView(ctx, null, arg1, arg2)
                AppCompatImageView::class.java -> AppCompatImageView(ctx, null, arg1)
                EditText::class.java -> EditText(ctx, null, arg1, arg2)
                AppCompatEditText::class.java -> AppCompatEditText(ctx, null, arg1)
                Spinner::class.java -> Spinner(ctx, null, arg1, arg2)
                ImageButton::class.java -> ImageButton(ctx, null, arg1, arg2)
                AppCompatImageButton::class.java -> AppCompatImageButton(ctx, null, arg1)
                CheckBox::class.java -> CheckBox(ctx, null, arg1, arg2)
                AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx, null, arg1)
                RadioButton::class.java -> RadioButton(ctx, null, arg1, arg2)
                AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx, null, arg1)
                CheckedTextView::class.java -> CheckedTextView(ctx, null, arg1, arg2)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(ctx, null, arg1, arg2)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(ctx, null, arg1, arg2)
                RatingBar::class.java -> RatingBar(ctx, null, arg1, arg2)
                AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx, null, arg1)
                SeekBar::class.java -> SeekBar(ctx, null, arg1, arg2)
                AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx, null, arg1)
                ProgressBar::class.java -> ProgressBar(ctx, null, arg1, arg2)
                Space::class.java -> Space(ctx, null, arg1, arg2)
                RecyclerView::class.java -> RecyclerView(ctx, null, arg1)
                Toolbar::class.java -> Toolbar(ctx, null, arg1)
                View::class.java -> View(ctx, null, arg1, arg2)
                FloatingActionButton::class.java -> FloatingActionButton(ctx, null, arg1)
                SwitchCompat::class.java -> SwitchMaterial(ctx, null, arg1)
                app.slab.SlotView::class.java -> app.slab.SlotView(ctx, null, arg1)
                else -> app.dsl.layout.ViewFactory.instantiateStyled(TextView::class.java, ctx, arg1, arg2)
            }
        // The cast holds for the TextView type. A view of another type would throw
        // ClassCastException here.
        return view as TextView
    }
}
