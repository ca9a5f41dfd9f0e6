/*
 * Creates the WebView that WebViewComponent places on screen. One method chooses an unstyled or a
 * styled table from the two style integers. It looks the fixed WebView class up, by exact class
 * equality, among common widget classes and builds the match with a null AttributeSet. Any class
 * without an entry is built by ViewFactory, and the resulting View is finally cast to WebView.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.View
import android.webkit.WebView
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
import app.dsl.layout.ViewFactory
import app.slab.SlotView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.yandex.passport.R

/**
 * Holds no state; each call returns a new view instance.
 */
internal object WebViewFactory {

    // Without a style the AppCompat/Material variant of a known widget is created.
    fun createWebView(context: Context, defStyleAttr: Int, defStyleRes: Int): WebView {
        // The class is fixed to WebView, so the tables are consulted only for that class, and
        // callers vary only defStyleAttr and defStyleRes.
        val viewClass: Class<*> = WebView::class.java
        // The unstyled table needs both arguments to be 0, as in WebViewComponent's call with (0,
        // 0); a non-zero defStyleRes alone is enough to switch to the styled table.
        val view: View = if (defStyleAttr == 0 && defStyleRes == 0) {
            // Equality on Class objects ignores inheritance, so a class not listed here, whatever
            // it extends, is built by ViewFactory.instantiate from the context alone.
            when (viewClass) {
                // Both text view classes resolve to AppCompatTextView, and the ImageView,
                // EditText, ImageButton and CheckBox requests likewise get their AppCompat
                // versions.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                // The radio button, rating bar, seek bar, floating action button and switch
                // entries pass an app theme attribute as defStyleAttr, so a themed default style
                // applies even though the caller supplied none.
                RadioButton::class.java, AppCompatRadioButton::class.java ->
                    AppCompatRadioButton(context, null, R.attr.radioButtonStyle)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppCompatRatingBar::class.java ->
                    AppCompatRatingBar(context, null, R.attr.ratingBarStyle)
                SeekBar::class.java, AppCompatSeekBar::class.java ->
                    AppCompatSeekBar(context, null, R.attr.seekBarStyle)
                // ProgressBar, Space and View, like the other platform-only entries in this table,
                // are built from the context alone.
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context, null)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context, null)
                FloatingActionButton::class.java ->
                    FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                SwitchCompat::class.java -> SwitchMaterial(context, null, R.attr.switchStyle)
                else -> ViewFactory.instantiate(WebView::class.java, context)
            }
        } else {
            // In this table, platform widgets receive both defStyleAttr and defStyleRes through
            // four-argument constructors. The AppCompat, RecyclerView, Toolbar,
            // FloatingActionButton, SwitchMaterial and SlotView calls forward defStyleAttr only.
            // Unlisted classes go to ViewFactory.instantiateStyled with both values.
            when (viewClass) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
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
                MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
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
                // In both tables a SwitchCompat request yields a SwitchMaterial; here the caller's
                // defStyleAttr takes the place of R.attr.switchStyle.
                SwitchCompat::class.java -> SwitchMaterial(context, null, defStyleAttr)
                SlotView::class.java -> SlotView(context, null, defStyleAttr)
                else -> ViewFactory.instantiateStyled(WebView::class.java, context, defStyleAttr, defStyleRes)
            }
        }
        // The when expression is typed as View, so the cast to WebView is needed for the return
        // type; it throws ClassCastException if the chosen branch produced some other View type.
        return view as WebView
    }
}
