/*
 * Builds a FancyProgressBar by matching FancyProgressBar::class.java against a fixed list of view
 * classes and calling the constructor of the branch that matches. Any other class goes to the
 * reflection-based factory. When both style arguments are zero, plain constructors are used.
 * Otherwise each constructor receives defStyleAttr, and defStyleRes also where the constructor
 * takes four arguments. Whatever view is built, it is cast to FancyProgressBar before it is
 * returned.
 */
package com.yandex.passport.internal.ui.common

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
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.dsl.layout.ViewFactory as ReflectionViewFactory
import app.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar

/**
 * Creates a [FancyProgressBar] for the given style attribute and style resource,
 * falling back to reflection when no known view class matches.
 */
internal object ViewFactory : (Context, Int, Int) -> FancyProgressBar {

    /**
     * Implementing (Context, Int, Int) -> FancyProgressBar lets the object be passed wherever a
     * function of that shape is expected and called as ViewFactory(context, attr, res).
     */
    override fun invoke(c: Context, defStyleAttr: Int, defStyleRes: Int): FancyProgressBar {
        // Both values must be zero to take the unstyled path. For example, defStyleAttr = 0 with a
        // nonzero defStyleRes goes to the styled branch below.
        val v: View = if (defStyleAttr == 0 && defStyleRes == 0) {
            // Class objects are compared by equality, so a branch is taken only on an exact class
            // match; a subclass of a listed class matches none of them.
            when (FancyProgressBar::class.java) {
                // Here a platform class and its AppCompat counterpart share a branch, and the
                // AppCompat widget is created with a null attribute set.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(c, null)
                Button::class.java -> Button(c)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(c, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(c, null)
                Spinner::class.java -> Spinner(c)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(c, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(c, null)
                // On this path, radio buttons, rating bars, seek bars and floating action buttons
                // still get their theme's default style attribute, passed as the third argument.
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(c, null, R.attr.radioButtonStyle)
                RadioGroup::class.java -> RadioGroup(c)
                CheckedTextView::class.java -> CheckedTextView(c)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(c)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(c)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(c, null, R.attr.ratingBarStyle)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(c, null, R.attr.seekBarStyle)
                ProgressBar::class.java -> ProgressBar(c)
                Space::class.java -> Space(c)
                RecyclerView::class.java -> RecyclerView(c, null)
                View::class.java -> View(c)
                Toolbar::class.java -> Toolbar(c, null)
                FloatingActionButton::class.java -> FloatingActionButton(c, null, R.attr.floatingActionButtonStyle)
                // Requesting SwitchCompat yields a SwitchMaterial, the Material library's subclass
                // of SwitchCompat.
                SwitchCompat::class.java -> SwitchMaterial(c, null, R.attr.switchStyle)
                else -> ReflectionViewFactory.instantiate(FancyProgressBar::class.java, c)
            }
        } else {
            // Unlike the unstyled branch, platform and AppCompat classes are separate branches
            // here. The platform widgets take both style values through their four-argument
            // constructors.
            when (FancyProgressBar::class.java) {
                TextView::class.java -> TextView(c, null, defStyleAttr, defStyleRes)
                // AppCompat widgets only have three-argument constructors, so defStyleRes is
                // dropped for them and only defStyleAttr is applied.
                AppCompatTextView::class.java -> AppCompatTextView(c, null, defStyleAttr)
                Button::class.java -> Button(c, null, defStyleAttr, defStyleRes)
                ImageView::class.java -> ImageView(c, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(c, null, defStyleAttr)
                EditText::class.java -> EditText(c, null, defStyleAttr, defStyleRes)
                AppCompatEditText::class.java -> AppCompatEditText(c, null, defStyleAttr)
                Spinner::class.java -> Spinner(c, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(c, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(c, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(c, null, defStyleAttr, defStyleRes)
                AppCompatCheckBox::class.java -> AppCompatCheckBox(c, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(c, null, defStyleAttr, defStyleRes)
                AppCompatRadioButton::class.java -> AppCompatRadioButton(c, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(c, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(c, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(c, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(c, null, defStyleAttr, defStyleRes)
                AppCompatRatingBar::class.java -> AppCompatRatingBar(c, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(c, null, defStyleAttr, defStyleRes)
                AppCompatSeekBar::class.java -> AppCompatSeekBar(c, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(c, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(c, null, defStyleAttr, defStyleRes)
                // RecyclerView, Toolbar, FloatingActionButton, SwitchMaterial and SlotView also
                // get only defStyleAttr, for the same reason.
                RecyclerView::class.java -> RecyclerView(c, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(c, null, defStyleAttr)
                View::class.java -> View(c, null, defStyleAttr, defStyleRes)
                FloatingActionButton::class.java -> FloatingActionButton(c, null, defStyleAttr)
                SwitchCompat::class.java -> SwitchMaterial(c, null, defStyleAttr)
                // SlotView is listed only on the styled path. With both style values zero, the
                // same class would fall through to the reflection factory.
                SlotView::class.java -> SlotView(c, null, defStyleAttr)
                else -> ReflectionViewFactory.instantiateStyled(FancyProgressBar::class.java, c, defStyleAttr, defStyleRes)
            }
        }
        // The cast throws ClassCastException if the view built above is not a FancyProgressBar or
        // a subclass of it.
        return v as FancyProgressBar
    }
}
