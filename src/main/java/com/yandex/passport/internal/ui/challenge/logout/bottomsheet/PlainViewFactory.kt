/*
 * Builds the plain View that BackendRequestAlt uses as its separator strip. invoke picks one of
 * two when blocks by whether both style arguments are zero and tests View's class against widget
 * classes in order, building the first match. Every earlier test fails, so the View branch near
 * the end of each block wins: a zero pair gives View(ctx), any other pair a View given both style
 * values. Since each branch already yields a View, no cast is needed.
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

/** Creates a plain [View] with the given default style attribute and resource, the way the generic view factory does. */
internal object PlainViewFactory : Function3<Context, Int, Int, View> {

    /**
     * As a Function3 the object is called like a function, as in PlainViewFactory(ctx, 0, 0). Only
     * a pair of zeros selects the first block; a nonzero value in either argument takes the styled
     * block.
     */
    override fun invoke(ctx: Context, defStyleAttr: Int, defStyleRes: Int): View =
        if (defStyleAttr == 0 && defStyleRes == 0)
            when {
                // Tests run top to bottom and stop at the first true one; View equals none of the
                // classes before its own branch, so each of them is passed over.
                View::class.java == TextView::class.java
                        || View::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null)

                View::class.java == Button::class.java ->
                    Button(ctx)

                // In this block a framework class and its AppCompat counterpart share one branch
                // that builds the AppCompat widget.
                View::class.java == ImageView::class.java
                        || View::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null)

                View::class.java == EditText::class.java
                        || View::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null)


                View::class.java == Spinner::class.java ->
                    Spinner(ctx)

                View::class.java == ImageButton::class.java
                        || View::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null)

                View::class.java == CheckBox::class.java
                        || View::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null)

                // RadioButton, RatingBar, SeekBar and FloatingActionButton get their theme style
                // attribute as the third argument rather than 0.
                View::class.java == RadioButton::class.java ||
                        View::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, R.attr.radioButtonStyle)

                // RadioGroup has no AppCompat counterpart and is built from the context alone.
                View::class.java == RadioGroup::class.java -> RadioGroup(ctx)

                View::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx)

                View::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx)

                View::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx)

                View::class.java == RatingBar::class.java ||
                        View::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, R.attr.ratingBarStyle)

                View::class.java == SeekBar::class.java ||
                        View::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, R.attr.seekBarStyle)

                // ProgressBar and Space are built from the context only, with the theme's
                // defaults.
                View::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx)

                View::class.java == Space::class.java -> Space(ctx)

                // RecyclerView and Toolbar get a null attribute set through their two-argument
                // constructors.
                View::class.java == RecyclerView::class.java -> RecyclerView(ctx,null)

                // A zero pair reaches this branch; BackendRequestAlt passes 0, 0, so its
                // separatorView is a bare View whose look comes only from the background color set
                // on it.
                View::class.java == View::class.java -> View(ctx)

                View::class.java == Toolbar::class.java -> Toolbar(ctx, null)

                View::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, R.attr.floatingActionButtonStyle)

                // SwitchCompat is built through SwitchMaterial instead of its own constructor, in
                // both groups.
                View::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, R.attr.switchStyle)

                else -> app.dsl.layout.ViewFactory.instantiate(View::class.java, ctx)
            }
        else
            when {
                // With any nonzero style value, framework classes get the four-argument
                // constructor so both defStyleAttr and defStyleRes reach them.
                View::class.java == TextView::class.java ->
                    TextView(ctx, null, defStyleAttr, defStyleRes)

                // AppCompat widgets are built through their three-argument constructor, so only
                // defStyleAttr reaches them and defStyleRes is dropped.
                View::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null, defStyleAttr)

                View::class.java == Button::class.java ->
                    Button(ctx, null, defStyleAttr, defStyleRes)

                // Unlike the zero block, each framework class and its AppCompat counterpart have
                // separate branches here.
                View::class.java == ImageView::class.java ->
                    ImageView(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null, defStyleAttr)

                View::class.java == EditText::class.java ->
                    EditText(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null, defStyleAttr)

                View::class.java == Spinner::class.java ->
                    Spinner(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == ImageButton::class.java ->
                    ImageButton(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null, defStyleAttr)

                View::class.java == CheckBox::class.java ->
                    CheckBox(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null, defStyleAttr)

                View::class.java == RadioButton::class.java ->
                    RadioButton(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, defStyleAttr)

                View::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == RatingBar::class.java ->
                    RatingBar(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, defStyleAttr)

                View::class.java == SeekBar::class.java ->
                    SeekBar(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, defStyleAttr)

                View::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == Space::class.java ->
                    Space(ctx, null, defStyleAttr, defStyleRes)

                // RecyclerView, Toolbar and FloatingActionButton receive only defStyleAttr, like
                // the AppCompat classes.
                View::class.java == RecyclerView::class.java -> RecyclerView(ctx,null,defStyleAttr)

                View::class.java == Toolbar::class.java -> Toolbar(ctx, null, defStyleAttr)

                // A styled request lands here, building the View with both defStyleAttr and
                // defStyleRes.
                View::class.java == View::class.java -> View(ctx, null, defStyleAttr, defStyleRes)

                View::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, defStyleAttr)

                View::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, defStyleAttr)

                // SlotView has a branch only in this block; a zero-style request for it would
                // reach the instantiate fallback instead.
                View::class.java == app.slab.SlotView::class.java ->
                    app.slab.SlotView(ctx, null, defStyleAttr)

                else -> app.dsl.layout.ViewFactory.instantiateStyled(View::class.java, ctx, defStyleAttr, defStyleRes)
            }


}
