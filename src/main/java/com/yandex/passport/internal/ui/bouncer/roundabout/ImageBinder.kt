package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.yandex.passport.api.Label
import com.yandex.passport.common.resources.DrawableResource
import app.slab.BindableSlab
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import android.view.View
import app.dsl.layout.createView
import app.dsl.layout.themedContext

class ImageBinder(
	activity: Activity
) : BindableSlab<View, ImageBinder.ImageViewFactory, Label?>() {

	class ImageViewFactory(context: Context) : BaseView(context) {
		override fun RoundaboutContext.layout(): ImageView {
			val creator: (Context, Int, Int) -> ImageView = ::createView
			// no theme overlay and no default style
			val view = creator(themedContext(ctx, 0), 0, 0)
			// Only a ViewAdder context decorates, and the unchecked cast assumes it handles
			// ImageView.
			if (this is ViewAdder) {
				@Suppress("UNCHECKED_CAST")
				val viewDecorator = this as ViewAdder
				viewDecorator.addChild(view)
			}
			return view
		}
	}

	val imageHolder = ImageViewFactory(activity)

	/**
	 * Always returns the single holder created at construction, the same one updateValue writes
	 * to.
	 */
	override fun factory(): ImageViewFactory =
		imageHolder

	override suspend fun performBind(value: Label?) {
		// Hides the image for null or any Label other than Custom; past the check value is
		// smart-cast to Label.Custom.
		val imageView = imageHolder.provideView() as ImageView
		if (value !is Label.Custom) {
			imageView.visibility = View.GONE
			return
		}
		imageView.visibility = View.VISIBLE
		imageView.setImageDrawable(
			DrawableResource(value.resourceId).loadAppDrawable()
		)
	}
}
