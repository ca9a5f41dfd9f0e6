/*
 * Builds the icon view that createRow in BackendRequestAlt places at the start of each row. invoke
 * selects one of two when blocks by whether both style arguments are zero, then tests ImageView's
 * class against a run of widget classes in order and constructs the first match. The TextView and
 * Button tests fail, so the ImageView branch wins in both blocks: a zero pair gives an
 * AppCompatImageView, any other pair a plain ImageView built with both style values. The result is
 * cast to ImageView before returning.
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

/** Creates an [ImageView] with the given default style attribute and resource, the way the generic view factory does. */
internal object ImageViewFactory : Function3<Context, Int, Int, ImageView> {

    /**
     * As a Function3 the object is called like a function, as in ImageViewFactory(ctx, 0, 0). Only
     * a pair of zeros selects the first block; a nonzero value in either argument takes the styled
     * block.
     */
    override fun invoke(ctx: Context, defStyleAttr: Int, defStyleRes: Int): ImageView =
        if (defStyleAttr == 0 && defStyleRes == 0)
            (when {
                // Tests run top to bottom and stop at the first true one; ImageView is neither
                // TextView nor AppCompatTextView, so evaluation moves on.
                ImageView::class.java == TextView::class.java
                        || ImageView::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null)

                // Button has no AppCompat swap here and is built from the context alone.
                ImageView::class.java == Button::class.java ->
                    Button(ctx)

                // ImageView and AppCompatImageView share this branch; createRow passes 0, 0, so
                // every row icon is an AppCompatImageView, which supports AppCompat image tinting.
                ImageView::class.java == ImageView::class.java
                        || ImageView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null)

                // The edit, image-button and checkbox classes follow the same pairing rule, each
                // pair collapsing to its AppCompat widget.
                ImageView::class.java == EditText::class.java
                        || ImageView::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null)


                // Spinner is built from the context with no attribute set.
                ImageView::class.java == Spinner::class.java ->
                    Spinner(ctx)

                ImageView::class.java == ImageButton::class.java
                        || ImageView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null)

                ImageView::class.java == CheckBox::class.java
                        || ImageView::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null)

                // RadioButton, RatingBar, SeekBar and FloatingActionButton get their theme style
                // attribute as the third argument rather than 0, so the themed default style still
                // applies.
                ImageView::class.java == RadioButton::class.java ||
                        ImageView::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, R.attr.radioButtonStyle)

                // RadioGroup has no AppCompat counterpart and is built from the context alone.
                ImageView::class.java == RadioGroup::class.java -> RadioGroup(ctx)

                ImageView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx)

                ImageView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx)

                ImageView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx)

                ImageView::class.java == RatingBar::class.java ||
                        ImageView::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, R.attr.ratingBarStyle)

                ImageView::class.java == SeekBar::class.java ||
                        ImageView::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, R.attr.seekBarStyle)

                // ProgressBar, Space and View take only the context, so they get just the theme's
                // defaults.
                ImageView::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx)

                ImageView::class.java == Space::class.java -> Space(ctx)

                // RecyclerView and Toolbar get a null attribute set through their two-argument
                // constructors.
                ImageView::class.java == RecyclerView::class.java -> RecyclerView(ctx,null)

                ImageView::class.java == View::class.java -> View(ctx)

                ImageView::class.java == Toolbar::class.java -> Toolbar(ctx, null)

                ImageView::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, R.attr.floatingActionButtonStyle)

                // SwitchCompat is built through SwitchMaterial instead of its own constructor, in
                // both groups.
                ImageView::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, R.attr.switchStyle)

                else -> app.dsl.layout.ViewFactory.instantiate(ImageView::class.java, ctx)
            }) as ImageView
        else
            (when {
                // In the styled block TextView is tested first but does not equal ImageView, so
                // evaluation continues past it and past Button.
                ImageView::class.java == TextView::class.java ->
                    TextView(ctx, null, defStyleAttr, defStyleRes)

                // AppCompat widgets are built through their three-argument constructor, so in this
                // block only defStyleAttr reaches them and defStyleRes is dropped.
                ImageView::class.java == AppCompatTextView::class.java ->
                    AppCompatTextView(ctx, null, defStyleAttr)

                ImageView::class.java == Button::class.java ->
                    Button(ctx, null, defStyleAttr, defStyleRes)

                // ImageView matches before AppCompatImageView, so a styled call returns a plain
                // ImageView receiving both defStyleAttr and defStyleRes through the four-argument
                // constructor.
                ImageView::class.java == ImageView::class.java ->
                    ImageView(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(ctx, null, defStyleAttr)

                ImageView::class.java == EditText::class.java ->
                    EditText(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatEditText::class.java ->
                    AppCompatEditText(ctx, null, defStyleAttr)

                // Spinner, CheckBox, RadioButton and the other framework widgets below keep the
                // four-argument rule.
                ImageView::class.java == Spinner::class.java ->
                    Spinner(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == ImageButton::class.java ->
                    ImageButton(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(ctx, null, defStyleAttr)

                ImageView::class.java == CheckBox::class.java ->
                    CheckBox(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatCheckBox::class.java ->
                    AppCompatCheckBox(ctx, null, defStyleAttr)

                ImageView::class.java == RadioButton::class.java ->
                    RadioButton(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(ctx, null, defStyleAttr)

                ImageView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == RatingBar::class.java ->
                    RatingBar(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(ctx, null, defStyleAttr)

                ImageView::class.java == SeekBar::class.java ->
                    SeekBar(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(ctx, null, defStyleAttr)

                ImageView::class.java == ProgressBar::class.java ->
                    ProgressBar(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == Space::class.java ->
                    Space(ctx, null, defStyleAttr, defStyleRes)

                // RecyclerView, Toolbar and FloatingActionButton receive only defStyleAttr, like
                // the AppCompat classes.
                ImageView::class.java == RecyclerView::class.java -> RecyclerView(ctx,null,defStyleAttr)

                ImageView::class.java == Toolbar::class.java -> Toolbar(ctx, null, defStyleAttr)

                // View takes both style values here, whereas the zero block builds it from the
                // context only.
                ImageView::class.java == View::class.java -> View(ctx, null, defStyleAttr, defStyleRes)

                ImageView::class.java == FloatingActionButton::class.java ->
                    FloatingActionButton(ctx, null, defStyleAttr)

                ImageView::class.java == SwitchCompat::class.java ->
                    SwitchMaterial(ctx, null, defStyleAttr)

                // SlotView has a branch only in this block; a zero-style request for it would
                // reach the instantiate fallback instead.
                ImageView::class.java == app.slab.SlotView::class.java ->
                    app.slab.SlotView(ctx, null, defStyleAttr)

                else -> app.dsl.layout.ViewFactory.instantiateStyled(ImageView::class.java, ctx, defStyleAttr, defStyleRes)
            }) as ImageView


}
