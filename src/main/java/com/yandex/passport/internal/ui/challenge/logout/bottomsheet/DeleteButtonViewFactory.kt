/*
 * Builds the delete-account label view for BackendRequestAlt from a context and two style
 * arguments. invoke picks one of two when blocks by whether both style arguments are zero; each
 * block compares TextView's class with a run of widget classes and constructs the first that
 * matches. The tested class is always TextView, so the first branch in each block is taken: a zero
 * pair yields an AppCompatTextView, any other pair a plain TextView that receives both style
 * values. The built view is cast to TextView before it is returned.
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

/** Creates a [TextView] with the given default style attribute and resource, the way the generic view factory does. */
internal object DeleteButtonViewFactory : Function3<Context, Int, Int, TextView> {

    /**
     * Being a Function3, the object is invoked like a function, as in DeleteButtonViewFactory(ctx,
     * 0, 0). The first block needs both values to be zero; if either one is nonzero the styled
     * block runs.
     */
    override fun invoke(ctx: Context, defStyleAttr: Int, defStyleRes: Int): TextView =
        if (defStyleAttr == 0 && defStyleRes == 0)
            (when {
                // With no style, a framework class and its AppCompat counterpart share a branch
                // that builds the AppCompat widget; BackendRequestAlt passes 0, 0, so its
                // deleteView is this AppCompatTextView.
                TextView::class.java == TextView::class.java
                        || TextView::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null)

                // Button is not swapped for an AppCompat class in this block and takes only the
                // context.
                TextView::class.java == Button::class.java ->
                    Button(ctx)

                // The image, edit, image-button and checkbox pairs follow the same rule as
                // TextView, each collapsing to its AppCompat widget.
                TextView::class.java == ImageView::class.java
                        || TextView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null)

                TextView::class.java == EditText::class.java
                        || TextView::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null)


                // Spinner takes only the context, with no attribute set.
                TextView::class.java == Spinner::class.java ->
                    Spinner(ctx)

                TextView::class.java == ImageButton::class.java
                        || TextView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null)

                TextView::class.java == CheckBox::class.java
                        || TextView::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null)

                // RadioButton, RatingBar, SeekBar and FloatingActionButton pass their theme style
                // attribute as the third argument instead of 0, so the themed default style is
                // still looked up.
                TextView::class.java == RadioButton::class.java ||
                        TextView::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, R.attr.radioButtonStyle)

                // RadioGroup has no AppCompat version and is built from the context only.
                TextView::class.java == RadioGroup::class.java -> RadioGroup(ctx)

                TextView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx)

                TextView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx)

                TextView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx)

                TextView::class.java == RatingBar::class.java ||
                        TextView::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, R.attr.ratingBarStyle)

                TextView::class.java == SeekBar::class.java ||
                        TextView::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, R.attr.seekBarStyle)

                // ProgressBar, Space and View are built from the context alone and so carry only
                // the theme's defaults.
                TextView::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx)

                TextView::class.java == Space::class.java -> Space(ctx)

                // RecyclerView and Toolbar receive a null attribute set via their two-argument
                // constructors.
                TextView::class.java == RecyclerView::class.java -> RecyclerView(ctx,null)

                TextView::class.java == View::class.java -> View(ctx)

                TextView::class.java == Toolbar::class.java -> Toolbar(ctx, null)

                TextView::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, R.attr.floatingActionButtonStyle)

                // SwitchCompat is built through SwitchMaterial instead of its own constructor, in
                // both groups.
                TextView::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, R.attr.switchStyle)

                else -> app.dsl.layout.ViewFactory.instantiate(TextView::class.java, ctx)
            }) as TextView
        else
            (when {
                // When either style value is nonzero, framework classes go through the
                // four-argument constructor so defStyleAttr and defStyleRes both reach the view;
                // TextView matches first, so the styled result is a plain TextView rather than an
                // AppCompatTextView.
                TextView::class.java == TextView::class.java ->
                    TextView(ctx, null, defStyleAttr, defStyleRes)

                // AppCompat widgets only get the three-argument constructor here, so defStyleAttr
                // reaches them and defStyleRes does not.
                TextView::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null, defStyleAttr)

                TextView::class.java == Button::class.java ->
                    Button(ctx, null, defStyleAttr, defStyleRes)

                // In this block each framework class and its AppCompat counterpart are split into
                // separate branches, unlike the zero block.
                TextView::class.java == ImageView::class.java ->
                    ImageView(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null, defStyleAttr)

                TextView::class.java == EditText::class.java ->
                    EditText(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null, defStyleAttr)

                // Spinner, CheckBox, RadioButton and the remaining framework widgets below follow
                // the same four-argument rule.
                TextView::class.java == Spinner::class.java ->
                    Spinner(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == ImageButton::class.java ->
                    ImageButton(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null, defStyleAttr)

                TextView::class.java == CheckBox::class.java ->
                    CheckBox(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null, defStyleAttr)

                TextView::class.java == RadioButton::class.java ->
                    RadioButton(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, defStyleAttr)

                TextView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == RatingBar::class.java ->
                    RatingBar(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, defStyleAttr)

                TextView::class.java == SeekBar::class.java ->
                    SeekBar(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, defStyleAttr)

                TextView::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == Space::class.java ->
                    Space(ctx, null, defStyleAttr, defStyleRes)

                // RecyclerView, Toolbar and FloatingActionButton get only defStyleAttr, the same
                // as the AppCompat classes.
                TextView::class.java == RecyclerView::class.java -> RecyclerView(ctx,null,defStyleAttr)

                TextView::class.java == Toolbar::class.java -> Toolbar(ctx, null, defStyleAttr)

                // View receives both style values here, while the zero block builds it from the
                // context alone.
                TextView::class.java == View::class.java -> View(ctx, null, defStyleAttr, defStyleRes)

                TextView::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, defStyleAttr)

                TextView::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, defStyleAttr)

                // SlotView is matched only in this block; a zero-style request for it would fall
                // through to the instantiate fallback.
                TextView::class.java == app.slab.SlotView::class.java ->
                    app.slab.SlotView(ctx, null, defStyleAttr)

                else -> app.dsl.layout.ViewFactory.instantiateStyled(TextView::class.java, ctx, defStyleAttr, defStyleRes)
            }) as TextView


}
