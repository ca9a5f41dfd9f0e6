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
import app.ui.kit.view.layout.ViewHolder
import app.dsl.layout.createView
import lib.theming.wrapContext

class ImageBinder(
	activity: Activity
) : BindableSlab<Label?>() {

	class ImageViewFactory(context: Context) : BaseView<ImageView>(context) {
		override fun RoundaboutContext.layout(): ImageView {
			val creator: (Context, Int, Int) -> ImageView = ::createView
			// no theme overlay and no default style
			val view = creator(wrapContext(ctx, 0), 0, 0)
			// Only a ViewAdder context decorates, and the unchecked cast assumes it handles
			// ImageView.
			if (this is ViewAdder) {
				@Suppress("UNCHECKED_CAST")
				val viewDecorator = this as ViewAdder<ImageView>
				viewDecorator.addChild(view)
			}
			return view
		}
	}

	val imageHolder: ViewHolder<ImageView> = ImageViewFactory(activity)

	/**
	 * Always returns the single holder created at construction, the same one updateValue writes
	 * to.
	 */
	override val factory: ViewHolder<ImageView>
		get() = imageHolder

	override suspend fun performBind(value: Label?) {
		// Throws for null or any Label other than Custom; after this line value is smart-cast to
		// Label.Custom.
		value as Label.Custom
		imageHolder.view.setImageDrawable(
			DrawableResource(value.resourceId).loadAppDrawable()
		)
	}
}
