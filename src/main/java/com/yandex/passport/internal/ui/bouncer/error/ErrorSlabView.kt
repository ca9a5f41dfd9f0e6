/*
 * Builds an error slab: a ConstraintLayout with an image icon pinned to its top end and five text
 * rows stacked in one column starting at its top start. The init block makes each child through
 * one of the nested factory objects, gives the text rows ids, adds them and styles them, and
 * stores each one in a read-only field. constraints() then places those same objects, and
 * setupRoot() pads the root and sets its background. Every factory picks its widget the same way:
 * when both style arguments are 0, as init always passes, it builds the AppCompat variant of its
 * class; otherwise it builds the plain platform widget with the style values. Of the text rows,
 * only the hint gets its text here, from a string resource.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.themedContext
import app.dsl.layout.setTextRes
import app.dsl.layout.setTextColorRes
import app.dsl.layout.setFontRes
import app.dsl.layout.setBackgroundRes
import app.dsl.layout.setLineSpacingExtra
import android.app.Activity
import android.content.Context
import android.text.TextUtils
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import app.util2.intToPxFloat
import app.dsl.layout.ViewFactory
import app.dsl.layout.ConstraintLayoutUi
import app.dsl.layout.ConstraintScope
import app.dsl.layout.ConstraintScope.Side.BOTTOM
import app.dsl.layout.ConstraintScope.Side.END
import app.dsl.layout.ConstraintScope.Side.START
import app.dsl.layout.ConstraintScope.Side.TOP
import app.slab.SlotView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.yandex.passport.R

/**
 * Every child is created and added in init, before the constraints() and setupRoot() overrides
 * refer to them, so those overrides can use the fields without null checks.
 */
class ErrorSlabView(activity: Activity) : ConstraintLayoutUi(activity) {
    /**
     * Each field is assigned exactly once in init, after its view has been added and styled, so
     * each refers to a view that is already a child of this layout.
     */
    val icon: ImageView
    /**
     * The only row whose text, size, colour, font and line spacing are set directly in init; the
     * four rows below it share ErrorSlabStyles.primaryTextStyle instead.
     */
    val hint: TextView
    val dateTime: TextView
    val appId: TextView
    /**
     * The one row limited to three lines, with longer text cut off at the end, so long content
     * can't push deviceId far down the slab.
     */
    val details: TextView
    val deviceId: TextView

    /**
     * Builds the children in top-to-bottom order: icon, hint, dateTime, appId, details, deviceId.
     * The viewId and textView variables are reused for each text row, so every step reassigns both
     * before the view is added and then stores textView in its own field.
     */
    init {
        // Both style values are 0, so every factory call below takes its unstyled branch and
        // returns an AppCompat widget (AppCompatImageView for the icon, AppCompatTextView for the
        // text rows).
        val defStyleAttr = 0
        val defStyleRes = 0
        // The icon gets no id here, unlike the text rows below; it is referenced in constraints()
        // by its field.
        val iconView = ErrorSlabView.ImageViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        add(iconView)
        iconView.setImageResource(R.drawable.passport_error_slab_copy)
        icon = iconView
        // viewId starts as the hint's id and is later reassigned to the id of each following row
        // before that row's factory call.
        var viewId = R.id.passport_error_slab_hint
        var textView = ErrorSlabView.TextViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        // -1 equals View.NO_ID, so setId is skipped only for that value; any real resource id is
        // applied before the view is added.
        if (viewId != -1) {
            textView.setId(viewId)
        }
        add(textView)
        textView.setTextRes(R.string.passport_error_slab_hint_text)
        // The single-argument setTextSize takes the value in sp, so the hint is 14sp and scales
        // with the user's font size setting.
        textView.setTextSize(14f)
        textView.setTextColorRes(R.color.passport_error_slab_text_secondary)
        textView.setFontRes(R.font.ya_regular)
        // Adds the value 1 converted by intToPxFloat as extra spacing between the hint's lines, on
        // top of the font's own line height.
        textView.setLineSpacingExtra(1.intToPxFloat())
        hint = textView
        viewId = R.id.passport_error_slab_datetime
        // Same pattern as the hint: its own factory, an id guarded against -1, add, then styling,
        // but the look comes from the shared primary style rather than per-property calls.
        textView = ErrorSlabView.DateTimeTextViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        if (viewId != -1) {
            textView.setId(viewId)
        }
        add(textView)
        // The shared primary style is applied right after add, and the same call is repeated for
        // appId, details and deviceId, so those four rows always look alike.
        ErrorSlabStyles.primaryTextStyle.applyTo(textView)
        dateTime = textView
        viewId = R.id.passport_error_slab_app_id
        textView = ErrorSlabView.AppIdTextViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        if (viewId != -1) {
            textView.setId(viewId)
        }
        add(textView)
        ErrorSlabStyles.primaryTextStyle.applyTo(textView)
        appId = textView
        viewId = R.id.passport_error_slab_details
        textView = ErrorSlabView.DetailsTextViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        if (viewId != -1) {
            textView.setId(viewId)
        }
        add(textView)
        ErrorSlabStyles.primaryTextStyle.applyTo(textView)
        // Together with the END ellipsize below, text that would need a fourth line is cut and
        // ends in an ellipsis; for example, a long stack of details stays three lines tall.
        textView.setMaxLines(3)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        details = textView
        viewId = R.id.passport_error_slab_device_id
        textView = ErrorSlabView.DeviceIdTextViewFactory.invoke(themedContext(ctx, 0), defStyleAttr, defStyleRes)
        if (viewId != -1) {
            textView.setId(viewId)
        }
        add(textView)
        ErrorSlabStyles.primaryTextStyle.applyTo(textView)
        deviceId = textView
    }

    /**
     * Builds one column: the hint is tied to the parent's top and start, and each following row is
     * tied below the row above it and shares that row's start, so every row's start traces back to
     * the parent's start. No row is tied to the parent's bottom, so the column grows downward from
     * the top.
     */
    override fun ConstraintScope.constraints() {
        // Id 0 connects a side to the parent layout.
        constrain(icon) {
            // The icon keeps the size set by setWidth(-2) and setHeight(-2), and is offset 3.dpToPx from the
            // parent's top and end.
            setWidth(-2)
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, while the text rows use width 0, the
            // ConstraintLayout match-constraint size that stretches a view between its start and
            // end links.
            setHeight(-2)
            applyAll(
                connect(link(Pair(TOP, TOP), 0), 3.dpToPx),
                connect(link(Pair(END, END), 0), 3.dpToPx)
            )
        }
        // The hint is the only row whose end is tied to the icon's start, with a 15.dpToPx gap, so
        // its text stays clear of the icon. Rows from dateTime down end at the parent, so they may
        // run under the icon's column.
        constrain(hint) {
            // Width 0 makes the hint fill the space between the parent's start and the icon's
            // start less 15.dpToPx. For example, with 296dp of content width inside the padding
            // and a 24dp icon placed 3dp from the end, the icon starts at 269dp and the hint ends
            // at 254dp, so the hint is 254dp wide.
            setWidth(0)
            setHeight(-2)
            applyAll(
                link(Pair(TOP, TOP), 0),
                link(Pair(START, START), 0),
                connect(link(Pair(END, START), icon), 15.dpToPx)
            )
        }
        constrain(dateTime) {
            setWidth(0)
            setHeight(-2)
            // 0 equals View.VISIBLE; dateTime is the only row given an explicit visibility in
            // these constraints.
            setVisibility(0)
            // Top is 16.dpToPx below the hint, the largest vertical gap in the column; the rows
            // after it use 8.dpToPx. For example, a 40dp hint followed by 20dp rows puts dateTime
            // at 56dp, appId at 84dp, details at 112dp and deviceId at 140dp.
            applyAll(
                connect(link(Pair(TOP, BOTTOM), hint), 16.dpToPx),
                link(Pair(START, START), hint),
                link(Pair(END, END), 0)
            )
        }
        constrain(appId) {
            setWidth(0)
            setHeight(-2)
            // appId's start follows dateTime's start, which follows the hint's start, so moving
            // the hint's start link shifts every row below it.
            applyAll(
                connect(link(Pair(TOP, BOTTOM), dateTime), 8.dpToPx),
                link(Pair(START, START), dateTime),
                link(Pair(END, END), 0)
            )
        }
        constrain(details) {
            setWidth(0)
            setHeight(-2)
            // details sits 8.dpToPx below appId; because details can grow to three lines,
            // deviceId's position depends on how much of the details text is shown.
            applyAll(
                connect(link(Pair(TOP, BOTTOM), appId), 8.dpToPx),
                link(Pair(START, START), appId),
                link(Pair(END, END), 0)
            )
        }
        constrain(deviceId) {
            setWidth(0)
            setHeight(-2)
            // The last row in the chain; nothing is tied below it, so its bottom marks the lowest
            // point of the content.
            applyAll(
                connect(link(Pair(TOP, BOTTOM), details), 8.dpToPx),
                link(Pair(START, START), details),
                link(Pair(END, END), 0)
            )
        }
    }

    /**
     * The same 16.dpToPx value is used on all four sides, so the content sits evenly inset from the
     * slab's edges.
     */
    override fun ConstraintLayout.setupRoot() {
        // ConstraintLayout measures parent-side constraints from inside its padding, so the links
        // to the parent in constraints(), such as the icon's 3.dpToPx top and end offsets, are
        // counted from this inset.
        val padding = 16.dpToPx
        setPadding(padding, padding, padding, padding)
        // Sets the slab's background drawable on the root layout itself, so it spans the padded
        // area behind every child.
        this.setBackgroundRes(R.drawable.passport_error_slab_details_background)
    }

    // Creates the app id view; without a style the AppCompat variant of a widget is used.
    object AppIdTextViewFactory : Function3<Context, Int, Int, TextView> {
        /**
         * Returns a new TextView for the appId row. When id and currentId are both 0 it goes
         * through the unstyled chain; otherwise through the styled chain. Each chain compares
         * TextView::class.java with a list of widget classes in order and builds the first match,
         * and a class that matches nothing is handed to ViewFactory.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): TextView {
            // Both values must be 0 for the unstyled path; if either is non-zero, for example id
            // set and currentId 0, the styled path runs and both values reach the widget's
            // constructor.
            val view: View = if (id == 0 && currentId == 0) {
                // TextView::class.java equals itself, so this first check matches and an
                // AppCompatTextView is built with a null attribute set; init passes 0 and 0, so
                // this is the widget the appId row gets.
                if (TextView::class.java == TextView::class.java || TextView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context)
                } else if (TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null)
                } else if (TextView::class.java == EditText::class.java || TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null)
                } else if (TextView::class.java == CheckBox::class.java || TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null)
                } else if (TextView::class.java == RadioButton::class.java || TextView::class.java == AppCompatRadioButton::class.java) {
                    // In the unstyled path, widgets that need a default look pass their theme
                    // attribute, here radioButtonStyle, as the third constructor argument instead
                    // of 0, so they still pick up the theme's style.
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (TextView::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java == RatingBar::class.java || TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                } else if (TextView::class.java == SeekBar::class.java || TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null)
                } else if (TextView::class.java == View::class.java) {
                    View(context)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    // A request for SwitchCompat produces a SwitchMaterial, which extends
                    // SwitchCompat, so the result still fits the requested type.
                    SwitchMaterial(context, null, R.attr.switchStyle)
                } else {
                    // Only classes absent from the list above reach this call, which creates the
                    // view from the class and context alone.
                    ViewFactory.instantiate(TextView::class.java, context)
                }
            } else {
                if (TextView::class.java == TextView::class.java) {
                    TextView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatTextView::class.java) {
                    // The comparisons use class equality, not subclass checks, so
                    // AppCompatTextView needs its own branch. AppCompat widgets have no
                    // four-argument constructor, so their branches pass id as the third argument
                    // and drop currentId.
                    AppCompatTextView(context, null, id)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (TextView::class.java == ImageView::class.java) {
                    ImageView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null, id)
                } else if (TextView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (TextView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (TextView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (TextView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (TextView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (TextView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, id)
                } else if (TextView::class.java == SlotView::class.java) {
                    SlotView(context, null, id)
                } else {
                    // Styled creation of any class not listed above goes to ViewFactory with the
                    // class and both style values.
                    ViewFactory.instantiateStyled(TextView::class.java, context, id, currentId)
                }
            }
            // The cast throws ClassCastException if the built view isn't a TextView; both widgets
            // this factory builds for TextView, AppCompatTextView and TextView, pass it.
            return view as TextView
        }
    }

    // Creates the date and time view; without a style the AppCompat variant of a widget is used.
    object DateTimeTextViewFactory : Function3<Context, Int, Int, TextView> {
        /**
         * Builds the dateTime row's TextView. The choice rests on whether both style values are 0,
         * then on the first class in each chain that equals TextView::class.java; since init
         * passes 0 and 0, the dateTime row ends up as an AppCompatTextView.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): TextView {
            // A single non-zero value is enough to leave the unstyled path, because the condition
            // needs id and currentId to both be 0.
            val view: View = if (id == 0 && currentId == 0) {
                if (TextView::class.java == TextView::class.java || TextView::class.java == AppCompatTextView::class.java) {
                    // The first comparison matches for TextView, so every later branch of this
                    // unstyled chain is passed over and an AppCompatTextView with no attribute set
                    // is returned.
                    AppCompatTextView(context, null)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context)
                } else if (TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null)
                } else if (TextView::class.java == EditText::class.java || TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null)
                } else if (TextView::class.java == CheckBox::class.java || TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null)
                } else if (TextView::class.java == RadioButton::class.java || TextView::class.java == AppCompatRadioButton::class.java) {
                    // Passing R.attr.radioButtonStyle as the default style attribute gives the
                    // radio button its theme look even though the caller supplied no style.
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (TextView::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java == RatingBar::class.java || TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                } else if (TextView::class.java == SeekBar::class.java || TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null)
                } else if (TextView::class.java == View::class.java) {
                    View(context)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, R.attr.switchStyle)
                } else {
                    // Reached only for a class that none of the checks above matches; the view is
                    // then created from the class and context with no style.
                    ViewFactory.instantiate(TextView::class.java, context)
                }
            } else {
                if (TextView::class.java == TextView::class.java) {
                    // With a style given, TextView matches first here and a plain platform
                    // TextView is built, receiving id as its default style attribute and currentId
                    // as its default style resource.
                    TextView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null, id)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (TextView::class.java == ImageView::class.java) {
                    ImageView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null, id)
                } else if (TextView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (TextView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (TextView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (TextView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (TextView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (TextView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, id)
                } else if (TextView::class.java == SlotView::class.java) {
                    // SlotView has a branch only in the styled chain; the unstyled chain has no
                    // SlotView check.
                    SlotView(context, null, id)
                } else {
                    ViewFactory.instantiateStyled(TextView::class.java, context, id, currentId)
                }
            }
            // Both branches this factory reaches for TextView build a TextView subclass or
            // TextView itself, so the cast succeeds for them.
            return view as TextView
        }
    }

    // Creates the details view; without a style the AppCompat variant of a widget is used.
    object DetailsTextViewFactory : Function3<Context, Int, Int, TextView> {
        /**
         * Creates the details row's TextView. When id and currentId are both 0 the AppCompat path
         * runs; otherwise the platform widget is built with the two style values. The ellipsizing
         * and three-line limit are applied afterwards in init, not here.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): TextView {
            // The zero check decides between the AppCompat path and the styled platform path; init
            // reaches the first one every time, because it passes 0 for both.
            val view: View = if (id == 0 && currentId == 0) {
                if (TextView::class.java == TextView::class.java || TextView::class.java == AppCompatTextView::class.java) {
                    // For TextView the first test is true, giving an AppCompatTextView built from
                    // the context with a null attribute set.
                    AppCompatTextView(context, null)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context)
                } else if (TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null)
                } else if (TextView::class.java == EditText::class.java || TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null)
                } else if (TextView::class.java == CheckBox::class.java || TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null)
                } else if (TextView::class.java == RadioButton::class.java || TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (TextView::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java == RatingBar::class.java || TextView::class.java == AppCompatRatingBar::class.java) {
                    // Rating bars and seek bars are built as their AppCompat variants with their
                    // theme style attributes, ratingBarStyle here and seekBarStyle below, so they
                    // keep the theme's look without a caller-supplied style.
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                } else if (TextView::class.java == SeekBar::class.java || TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null)
                } else if (TextView::class.java == View::class.java) {
                    View(context)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, R.attr.switchStyle)
                } else {
                    ViewFactory.instantiate(TextView::class.java, context)
                }
            } else {
                if (TextView::class.java == TextView::class.java) {
                    // The styled chain checks the plain TextView before AppCompatTextView; for
                    // TextView this first check matches and a platform TextView gets both id and
                    // currentId.
                    TextView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null, id)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (TextView::class.java == ImageView::class.java) {
                    ImageView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null, id)
                } else if (TextView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (TextView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (TextView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (TextView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (TextView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (TextView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, id)
                } else if (TextView::class.java == SlotView::class.java) {
                    SlotView(context, null, id)
                } else {
                    // Any class outside the list is created by ViewFactory with both style values
                    // passed along.
                    ViewFactory.instantiateStyled(TextView::class.java, context, id, currentId)
                }
            }
            // Casting back to TextView gives the declared return type; the view built here for
            // TextView is always one.
            return view as TextView
        }
    }

    // Creates the device id view; without a style the AppCompat variant of a widget is used.
    object DeviceIdTextViewFactory : Function3<Context, Int, Int, TextView> {
        /**
         * Produces the deviceId row's TextView. The unstyled path, taken when id and currentId are
         * both 0, maps requested classes to AppCompat widgets; the styled path builds the platform
         * widget with the style values, and ViewFactory handles classes that neither chain lists.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): TextView {
            // The zero check comes first, so the same requested class can yield two different
            // widgets: AppCompatTextView without a style and a plain TextView with one.
            val view: View = if (id == 0 && currentId == 0) {
                if (TextView::class.java == TextView::class.java || TextView::class.java == AppCompatTextView::class.java) {
                    // Matches at once for TextView, so deviceId is built as an AppCompatTextView
                    // when no style is given, which is the call init makes.
                    AppCompatTextView(context, null)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context)
                } else if (TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null)
                } else if (TextView::class.java == EditText::class.java || TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null)
                } else if (TextView::class.java == CheckBox::class.java || TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null)
                } else if (TextView::class.java == RadioButton::class.java || TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (TextView::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java == RatingBar::class.java || TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                } else if (TextView::class.java == SeekBar::class.java || TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null)
                } else if (TextView::class.java == View::class.java) {
                    View(context)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    // FloatingActionButton gets floatingActionButtonStyle as its default style
                    // attribute, like the other themed widgets in this chain.
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, R.attr.switchStyle)
                } else {
                    ViewFactory.instantiate(TextView::class.java, context)
                }
            } else {
                if (TextView::class.java == TextView::class.java) {
                    // The first styled check is TextView, so with a style given a plain TextView
                    // receives id and currentId as its default style attribute and resource.
                    TextView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null, id)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (TextView::class.java == ImageView::class.java) {
                    ImageView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageView::class.java) {
                    // The AppCompatImageView branch uses the three-argument constructor, passing
                    // id as the style attribute; currentId is not used on this path.
                    AppCompatImageView(context, null, id)
                } else if (TextView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (TextView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (TextView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (TextView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (TextView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (TextView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, id)
                } else if (TextView::class.java == SlotView::class.java) {
                    SlotView(context, null, id)
                } else {
                    ViewFactory.instantiateStyled(TextView::class.java, context, id, currentId)
                }
            }
            // Returns the built view as a TextView; for the class this factory builds, the cast
            // always succeeds.
            return view as TextView
        }
    }

    // Creates the icon view; without a style the AppCompat variant of a widget is used.
    object ImageViewFactory : Function3<Context, Int, Int, ImageView> {
        /**
         * Creates the icon's ImageView. Unlike the text factories, the first test in each chain
         * (TextView) fails for ImageView, so the result comes from a later branch:
         * AppCompatImageView when id and currentId are both 0, a platform ImageView otherwise.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): ImageView {
            // init passes 0 and 0, so the icon goes through this unstyled chain and ends up an
            // AppCompatImageView.
            val view: View = if (id == 0 && currentId == 0) {
                // ImageView::class.java equals neither TextView nor AppCompatTextView, so this
                // branch is skipped, as is the Button check that follows.
                if (ImageView::class.java == TextView::class.java || ImageView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null)
                } else if (ImageView::class.java == Button::class.java) {
                    Button(context)
                } else if (ImageView::class.java == ImageView::class.java || ImageView::class.java == AppCompatImageView::class.java) {
                    // This is the first check that matches ImageView, so an AppCompatImageView is
                    // built with a null attribute set and the checks below it are not reached.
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
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (ImageView::class.java == RadioGroup::class.java) {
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
                    // Only a class that none of the unstyled checks matches is created through
                    // ViewFactory by class and context.
                    ViewFactory.instantiate(ImageView::class.java, context)
                }
            } else {
                // In the styled chain ImageView fails the TextView, AppCompatTextView and Button
                // checks and first matches at the plain ImageView check below.
                if (ImageView::class.java == TextView::class.java) {
                    TextView(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null, id)
                } else if (ImageView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (ImageView::class.java == ImageView::class.java) {
                    // Builds a platform ImageView with id as the default style attribute and
                    // currentId as the default style resource.
                    ImageView(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null, id)
                } else if (ImageView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (ImageView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (ImageView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (ImageView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (ImageView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (ImageView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (ImageView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (ImageView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (ImageView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (ImageView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (ImageView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (ImageView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (ImageView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (ImageView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (ImageView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (ImageView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (ImageView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (ImageView::class.java == SwitchCompat::class.java) {
                    SwitchMaterial(context, null, id)
                } else if (ImageView::class.java == SlotView::class.java) {
                    SlotView(context, null, id)
                } else {
                    ViewFactory.instantiateStyled(ImageView::class.java, context, id, currentId)
                }
            }
            // The cast holds for both widgets built here, AppCompatImageView and ImageView, since
            // the first extends the second.
            return view as ImageView
        }
    }

    // Creates the hint view; without a style the AppCompat variant of a widget is used.
    object TextViewFactory : Function3<Context, Int, Int, TextView> {
        /**
         * Creates the hint's TextView, shown first in init. Its result depends only on whether
         * both style values are 0: AppCompatTextView if so, a plain TextView built with those
         * values if not.
         */
        override fun invoke(context: Context, id: Int, currentId: Int): TextView {
            // init calls this factory with 0 for both values, so the hint is built on the unstyled
            // path.
            val view: View = if (id == 0 && currentId == 0) {
                if (TextView::class.java == TextView::class.java || TextView::class.java == AppCompatTextView::class.java) {
                    // For TextView this check is true, so an AppCompatTextView is created from the
                    // context with no attribute set.
                    AppCompatTextView(context, null)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context)
                } else if (TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null)
                } else if (TextView::class.java == EditText::class.java || TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null)
                } else if (TextView::class.java == CheckBox::class.java || TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null)
                } else if (TextView::class.java == RadioButton::class.java || TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                } else if (TextView::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java == RatingBar::class.java || TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                } else if (TextView::class.java == SeekBar::class.java || TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null)
                } else if (TextView::class.java == View::class.java) {
                    View(context)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    // As in the other factories, the SwitchCompat request yields a SwitchMaterial
                    // created with the switchStyle attribute.
                    SwitchMaterial(context, null, R.attr.switchStyle)
                } else {
                    ViewFactory.instantiate(TextView::class.java, context)
                }
            } else {
                if (TextView::class.java == TextView::class.java) {
                    // The styled chain begins with the platform TextView, so a hint built with a
                    // style is a plain TextView rather than the AppCompat variant used by init.
                    TextView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatTextView::class.java) {
                    AppCompatTextView(context, null, id)
                } else if (TextView::class.java == Button::class.java) {
                    Button(context, null, id, currentId)
                } else if (TextView::class.java == ImageView::class.java) {
                    ImageView(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context, null, id)
                } else if (TextView::class.java == EditText::class.java) {
                    EditText(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context, null, id)
                } else if (TextView::class.java == Spinner::class.java) {
                    Spinner(context, null, id, currentId)
                } else if (TextView::class.java == ImageButton::class.java) {
                    ImageButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context, null, id)
                } else if (TextView::class.java == CheckBox::class.java) {
                    CheckBox(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatCheckBox::class.java) {
                    AppCompatCheckBox(context, null, id)
                } else if (TextView::class.java == RadioButton::class.java) {
                    RadioButton(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRadioButton::class.java) {
                    AppCompatRadioButton(context, null, id)
                } else if (TextView::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context, null, id, currentId)
                } else if (TextView::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context, null, id, currentId)
                } else if (TextView::class.java == RatingBar::class.java) {
                    RatingBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatRatingBar::class.java) {
                    AppCompatRatingBar(context, null, id)
                } else if (TextView::class.java == SeekBar::class.java) {
                    SeekBar(context, null, id, currentId)
                } else if (TextView::class.java == AppCompatSeekBar::class.java) {
                    AppCompatSeekBar(context, null, id)
                } else if (TextView::class.java == ProgressBar::class.java) {
                    ProgressBar(context, null, id, currentId)
                } else if (TextView::class.java == Space::class.java) {
                    Space(context, null, id, currentId)
                } else if (TextView::class.java == RecyclerView::class.java) {
                    RecyclerView(context, null, id)
                } else if (TextView::class.java == Toolbar::class.java) {
                    Toolbar(context, null, id)
                } else if (TextView::class.java == View::class.java) {
                    View(context, null, id, currentId)
                } else if (TextView::class.java == FloatingActionButton::class.java) {
                    FloatingActionButton(context, null, id)
                } else if (TextView::class.java == SwitchCompat::class.java) {
                    // On the styled path SwitchMaterial gets id as its default style attribute
                    // through its three-argument constructor, without currentId.
                    SwitchMaterial(context, null, id)
                } else if (TextView::class.java == SlotView::class.java) {
                    SlotView(context, null, id)
                } else {
                    ViewFactory.instantiateStyled(TextView::class.java, context, id, currentId)
                }
            }
            // Returns the hint view typed as TextView; both widgets built for TextView in this
            // factory satisfy the cast.
            return view as TextView
        }
    }
}
