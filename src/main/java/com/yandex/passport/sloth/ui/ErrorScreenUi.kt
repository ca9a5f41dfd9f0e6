/*
 * Shows an error screen: a progress bar, an error image, a message text and a back button, stacked
 * vertically and centred in one ItemLayout. The four views are public properties, created in
 * declaration order while the object is constructed. Each is built by one of this package's
 * factories with zero style values. layout() creates only the root and attaches the existing views
 * to it in top-to-bottom order. The image and message start hidden.
 */
package com.yandex.passport.sloth.ui

import app.dsl.layout.ItemLayout
import app.bradenix.network.getThemedDrawable
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey
import app.dsl.layout.themedContext
import helpers.views.setButtonText
import helpers.views.setMatchParentWidth
import shared.common.ui.resources.resolveAttrOrThrow
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import shared.ui.kit.units.dpToPxInt

internal class ErrorScreenUi(
    context: Context,
    private val stringRepository: ResourceProvider
) : BaseView(context) {
    /**
     * Every view is built with style values 0, 0, so each factory takes its unstyled branch. A
     * view goes to decorate only when this screen is a ViewAdder.
     */
    val progressBar = ProgressBarFactory(themedContext(ctx, 0), 0, 0).also {
        (this as? ViewAdder)?.addChild(it)
    }
    /**
     * Built through ImageViewFactory's unstyled table, so the view is an AppCompatImageView. It
     * stays GONE, taking no space in the column, until its visibility is changed.
     */
    val imageView = ImageViewFactory(themedContext(ctx, 0), 0, 0).also {
        (this as? ViewAdder)?.addChild(it)
    }.apply {
        visibility = View.GONE
        setImageResource(R.drawable.passport_sloth_unexpected_error)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
    /**
     * The message starts GONE. Lines may wrap, and the text is centred. Its colour comes from
     * textColorPrimary in the view's own context.
     */
    val messageView = TextViewFactory(themedContext(ctx, 0), 0, 0).also {
        (this as? ViewAdder)?.addChild(it)
    }.apply {
        visibility = View.GONE
        textSize = 16f
        setTextColor(resolveAttrOrThrow(this.context, android.R.attr.textColorPrimary))
        setSingleLine(false)
        gravity = Gravity.CENTER
    }
    /**
     * The label is fetched from stringRepository under BACK_BUTTON. The background is the theme's
     * selectableItemBackground, resolved with this view's theme.
     */
    val backButton = ButtonFactory(themedContext(ctx, 0), 0, 0).also {
        (this as? ViewAdder)?.addChild(it)
    }.apply {
        setButtonText(stringRepository.getStringRes(StringKey.BACK_BUTTON))
        textSize = 16f
        setTextColor(resolveAttrOrThrow(this.context, android.R.attr.textColorSecondary))
        setSingleLine(true)
        setAllCaps(false)
        background = getThemedDrawable(this.context, this.context.theme, android.R.attr.selectableItemBackground, 0)
        // The first call changes only the top padding. The second call then reads the new top and
        // changes only the bottom. Both end up at 14 dp, while left and right keep their defaults.
        setPadding(paddingLeft, 14.dpToPxInt(), paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, 14.dpToPxInt())
        gravity = Gravity.CENTER
    }

    /**
     * The root is attached to the context only when the context is a ViewAdder. The child order
     * below sets the vertical order on screen, so reordering these calls moves views on screen.
     */
    override fun RoundaboutContext.layout(): View {
        val root = ItemLayout(themedContext(this.ctx, 0), 0, 0)
        if (this is ViewAdder) addChild(root)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        root.setMatchParentWidth(-1)

        // Each child is added with an empty configuration block.
        root.addChild(progressBar) {}

        root.addChild(imageView) {}

        root.addChild(messageView) {}

        root.addChild(backButton) {}

        return root
    }
}
