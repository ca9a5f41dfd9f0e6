/*
 * Builds the TextView for this package's screens from a context and two style values.
 * ErrorScreenUi uses it for its message text. When both values are zero the unstyled table is
 * used, and the TextView entry gives an AppCompatTextView. Otherwise the styled table is used, and
 * the TextView entry gives a framework TextView carrying both values. Both results are TextView
 * instances, so the closing cast holds on either path.
 */
package com.yandex.passport.sloth.ui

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
 * A stateless Function3 object, so TextViewFactory(ctx, attr, res) reads like a constructor call
 * and one instance serves every caller.
 */
internal object TextViewFactory: Function3<Context, Int, Int, TextView> {
    /**
     * Returns a new view on each call. Which concrete class comes back depends only on whether
     * both style values are zero.
     */
    override fun invoke(
        ctx: Context,
        defStyleAttr: Int,
        defStyleRes: Int
    ): TextView = if (defStyleAttr == 0 && defStyleRes == 0) {
        // Unstyled table. The subject is TextView's class, compared by equality in the order
        // written. The very first entry matches and constructs AppCompatTextView(ctx, null), so a
        // request for plain TextView yields the AppCompat subclass.
        when (TextView::class.java as Class<*>) {
            TextView::class.java,
            AppCompatTextView::class.java -> AppCompatTextView(ctx, null)
            // Button has its own entry, and class equality keeps it from being captured by the
            // TextView entry above.
            Button::class.java -> Button(ctx)
            ImageView::class.java,
            AppCompatImageView::class.java -> AppCompatImageView(ctx, null)
            EditText::class.java,
            AppCompatEditText::class.java -> AppCompatEditText(ctx, null)
            Spinner::class.java -> Spinner(ctx)
            ImageButton::class.java,
            AppCompatImageButton::class.java -> AppCompatImageButton(ctx, null)
            CheckBox::class.java,
            AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx, null)
            RadioButton::class.java,
            AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx, null, R.attr.radioButtonStyle)
            RadioGroup::class.java -> RadioGroup(ctx)
            CheckedTextView::class.java -> CheckedTextView(ctx)
            AutoCompleteTextView::class.java -> AutoCompleteTextView(ctx)
            MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(ctx)
            RatingBar::class.java,
            AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx, null, R.attr.ratingBarStyle)
            SeekBar::class.java,
            AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx, null, R.attr.seekBarStyle)
            ProgressBar::class.java -> ProgressBar(ctx)
            Space::class.java -> Space(ctx)
            RecyclerView::class.java -> RecyclerView(ctx, null)
            View::class.java -> View(ctx)
            Toolbar::class.java -> Toolbar(ctx, null)
            FloatingActionButton::class.java -> FloatingActionButton(ctx, null, R.attr.floatingActionButtonStyle)
            // SwitchCompat is satisfied with SwitchMaterial, a subclass of it.
            SwitchCompat::class.java -> SwitchMaterial(ctx, null, R.attr.switchStyle)
            else -> ViewFactory.instantiate(TextView::class.java, ctx)
        } as TextView
    } else {
        // Styled table, chosen whenever either value is non-zero, for example a non-zero
        // defStyleAttr with defStyleRes 0. TextView's entry here builds the framework TextView
        // through its four-argument constructor, with both values. So styled and unstyled calls
        // produce different classes.
        when (TextView::class.java as Class<*>) {
            TextView::class.java -> TextView(ctx, null, defStyleAttr, defStyleRes)
            // The AppCompat, RecyclerView, Toolbar, FloatingActionButton, SwitchMaterial and
            // SlotView entries take only defStyleAttr. Any defStyleRes passed for those classes is
            // not applied.
            AppCompatTextView::class.java -> AppCompatTextView(ctx, null, defStyleAttr)
            Button::class.java -> Button(ctx, null, defStyleAttr, defStyleRes)
            ImageView::class.java -> ImageView(ctx, null, defStyleAttr, defStyleRes)
            AppCompatImageView::class.java -> AppCompatImageView(ctx, null, defStyleAttr)
            EditText::class.java -> EditText(ctx, null, defStyleAttr, defStyleRes)
            AppCompatEditText::class.java -> AppCompatEditText(ctx, null, defStyleAttr)
            Spinner::class.java -> Spinner(ctx, null, defStyleAttr, defStyleRes)
            ImageButton::class.java -> ImageButton(ctx, null, defStyleAttr, defStyleRes)
            AppCompatImageButton::class.java -> AppCompatImageButton(ctx, null, defStyleAttr)
            CheckBox::class.java -> CheckBox(ctx, null, defStyleAttr, defStyleRes)
            AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx, null, defStyleAttr)
            RadioButton::class.java -> RadioButton(ctx, null, defStyleAttr, defStyleRes)
            AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx, null, defStyleAttr)
            CheckedTextView::class.java -> CheckedTextView(ctx, null, defStyleAttr, defStyleRes)
            AutoCompleteTextView::class.java -> AutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)
            MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)
            RatingBar::class.java -> RatingBar(ctx, null, defStyleAttr, defStyleRes)
            AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx, null, defStyleAttr)
            SeekBar::class.java -> SeekBar(ctx, null, defStyleAttr, defStyleRes)
            AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx, null, defStyleAttr)
            ProgressBar::class.java -> ProgressBar(ctx, null, defStyleAttr, defStyleRes)
            Space::class.java -> Space(ctx, null, defStyleAttr, defStyleRes)
            RecyclerView::class.java -> RecyclerView(ctx, null, defStyleAttr)
            Toolbar::class.java -> Toolbar(ctx, null, defStyleAttr)
            View::class.java -> View(ctx, null, defStyleAttr, defStyleRes)
            FloatingActionButton::class.java -> FloatingActionButton(ctx, null, defStyleAttr)
            SwitchCompat::class.java -> SwitchMaterial(ctx, null, defStyleAttr)
            // SlotView has an entry only in this table. With both values zero, it would go through
            // ViewFactory.instantiate instead.
            SlotView::class.java -> SlotView(ctx, null, defStyleAttr)
            else -> ViewFactory.instantiateStyled(TextView::class.java, ctx, defStyleAttr, defStyleRes)
        } as TextView
    }
}
