/*
 * Shows one logo image whose drawable depends on the UI language: one of two drawables for a fixed
 * set of languages, the other for all the rest. LogoViewFactory builds the ImageView during layout
 * and sets the drawable. onAttach sets it again through the same getLogoResource, so the image
 * matches the locale at attach time. Holder and factory refer to each other: the holder returns
 * the factory from factory(), and the factory asks the holder for the resource.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.dsl.layout.themedContext
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.LocaleUtils
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import app.slab.ViewBackedSlab
import app.dsl.layout.ViewAdder
import app.dsl.layout.createView
import app.dsl.layout.BaseView
import app.dsl.layout.ViewProvider
import app.dsl.layout.RoundaboutContext
import java.util.Locale

/**
 * Holder for the passport logo.
 */
internal class PassportLogoHolder(
    activity: Activity,
    private val uiLanguageProvider: UiLanguageProvider,
) : ViewBackedSlab<View, ViewProvider<View>>() {

    /**
     * The factory gets this holder so that its layout can ask getLogoResource for the drawable.
     */
    private val viewHolder: ViewProvider<View> = LogoViewFactory(activity, this)

    override fun factory(): ViewProvider<View> = viewHolder

    /**
     * The cast expects the provided view to be the ImageView that LogoViewFactory creates.
     */
    override fun onAttach() {
        super.onAttach()

        (viewHolder.provideView() as ImageView).setImageResource(getLogoResource())
    }

    /**
     * Get logo resource id.
     *
     * @return Logo resource id.
     */
    fun getLogoResource(): Int {
        // The language is lowercased before it is compared with the codes that Locale stores
        // below.
        val language = LocaleUtils.languageOf(uiLanguageProvider.locale).lowercase()

        return when {
            // If the language comes back as "KK", lowercasing gives "kk", which matches the kk
            // line and picks the ru drawable; "en" or "de" matches none and falls through to the
            // en drawable.
            language == Locale("ru").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("az").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("uk").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("kk").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("ky").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("be").language -> R.drawable.passport_logo_ya_id_ru
            language == Locale("bg").language -> R.drawable.passport_logo_ya_id_ru
            else -> R.drawable.passport_logo_ya_id_en
        }
    }

    private class LogoViewFactory(
        context: Context,
        private val holder: PassportLogoHolder,
    ) : BaseView(context) {
        /**
         * The image is set when the view is created, before any attach.
         */
        override fun RoundaboutContext.layout(): View {
            val view = createView<ImageView>(themedContext(ctx, 0), 0, 0)
            when (this) {
                // Hand the created view over when the builder can take it.
                is ViewAdder -> this.addChild(view)
            }
            view.setImageResource(holder.getLogoResource())
            return view
        }
    }
}
