/*
 * Hosts the slab's view inside a background container and lays it out as a card whose margins,
 * height, corner radius and vertical gravity all come from one mutable ViewState. animateViewState
 * blends the current state toward a target over 200 ms, writing each frame into viewState and
 * pushing it into the slab's layout params. RoundCornerOutlineProvider reads the same viewState,
 * so the clipped corners follow the animation.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import app.dsl.layout.BaseView
import app.dsl.layout.ContainerView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.ViewProvider
import app.util2.dpToPx
import app.util2.intToPxFloat
import com.yandex.passport.internal.ui.sloth.SlabProvider
import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundRes
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.yandex.passport.R

internal class WebCardSlothView(
    activity: Activity,
    val slabProvider: SlabProvider
): BaseView(activity) {
    /**
     * Live state read by applyViewState and the outline provider and overwritten on every
     * animation frame; a height of -1 is passed straight to layout params as MATCH_PARENT.
     */
    val viewState = ViewState(
        cornerRadius = 20.intToPxFloat(),
        hMargins = 16.dpToPx,
        vMargins = 16.dpToPx,
        height = 278.dpToPx,
        vBias = VBias.Bottom
    )

    /**
     * Kept so that a new animation cancels the running one instead of both writing viewState.
     */
    private var currentAnimator: ValueAnimator? = null
    private val animationDuration = 200L

    override fun RoundaboutContext.layout(): FrameLayout {
        val container = ContainerView(themedContext(ctx, 0), 0, 0)
        // The container is attached to the current parent only when the layout context can add
        // children.
        if (this is ViewAdder) {
            addChild(container)
        }
        return container.apply {
            this.setBackgroundRes(R.drawable.passport_bg_webcard)
            addChild(slabView.view, NoOpFrameLayoutAction)
        }
    }

    fun FrameLayout.applyViewState() {
        val slabLayout = slabView.view
        // If the slab has no FrameLayout params yet, sizing is skipped and only the outline setup
        // below runs.
        val params = slabLayout.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            params.height = viewState.height
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.marginStart = viewState.hMargins
            params.marginEnd = viewState.hMargins
            params.bottomMargin = viewState.vMargins
            params.topMargin = viewState.vMargins
            // For example Bottom gives BOTTOM or CENTER_HORIZONTAL, so the card stays horizontally
            // centred whatever the bias.
            params.gravity = when (viewState.vBias) {
                VBias.Top -> Gravity.TOP
                VBias.Mid -> Gravity.CENTER_VERTICAL
                VBias.Bottom -> Gravity.BOTTOM
            } or Gravity.CENTER_HORIZONTAL
            slabLayout.layoutParams = params
        }

        // invalidateOutline makes the provider read the current cornerRadius again, which lets the
        // rounding change frame by frame during animation.
        slabView.view.apply {
            clipToOutline = true
            // Обеспечиваем правильный outlineProvider для скругления
            outlineProvider = RoundCornerOutlineProvider(this@WebCardSlothView)
            requestLayout()
            invalidateOutline()
        }
    }

    data class ViewState(
        var cornerRadius: Float,
        var hMargins: Int,
        var vMargins: Int,
        var height: Int,
        var vBias: VBias
    )

    enum class VBias {
        Top,
        Mid,
        Bottom
    }

    /**
     * Null arguments keep the current value. A current height of 0 or less is replaced by the
     * slab's measured height, so interpolation starts from real pixels, and a target height of 0
     * becomes -1. For example, from 278 dp to 0, the height shrinks each frame and reaches -1
     * (MATCH_PARENT) at progress 1.
     */
    fun animateViewState(
        cornerRadius: Float?,
        vMargins: Int?,
        hMargins: Int?,
        height: Int?,
        vBias: VBias?,
    ) {
        // Используем фактическую высоту view, если она равна 0 или -1 (MATCH_PARENT)
        val actualFromHeight = if (viewState.height <= 0) slabView.view.height else viewState.height
        
        val fromViewState = viewState.copy().apply {
            this.height = actualFromHeight
        }
        
        // Целевая высота 0 заменяется на -1 (MATCH_PARENT)
        val effectiveHeight = if (height == 0) -1 else height
        
        val toViewState = ViewState(
            cornerRadius = cornerRadius ?: viewState.cornerRadius,
            hMargins = hMargins ?: viewState.hMargins,
            vMargins = vMargins ?: viewState.vMargins,
            height = effectiveHeight ?: viewState.height,
            vBias = vBias ?: viewState.vBias
        )

        // Отменяем предыдущую анимацию если она есть
        currentAnimator?.cancel()

        // Создаем и настраиваем ValueAnimator
        currentAnimator = ValueAnimator.ofFloat(1f).apply {
            // The single value 1f makes the animated value end at 1, and it is used directly as
            // progress.
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()

            // Each frame writes interpolated values into viewState itself, so fromViewState must
            // be a copy taken before the first frame.
            addUpdateListener { valueAnimator: ValueAnimator ->
                val progress = valueAnimator.animatedValue as Float

                // Применяем все интерполированные значения
                viewState.apply {
                    // Скругление углов
                    this.cornerRadius = fromViewState.cornerRadius +
                        (toViewState.cornerRadius - fromViewState.cornerRadius) * progress

                    // Горизонтальные отступы
                    this.hMargins = interpolate(
                        fromViewState.hMargins..toViewState.hMargins, progress
                    )

                    // Вертикальные отступы
                    this.vMargins = interpolate(
                        fromViewState.vMargins..toViewState.vMargins, progress
                    )

                    // Высота
                    this.height = interpolate(
                        fromViewState.height..toViewState.height, progress
                    )

                    // Вертикальное смещение
                    this.vBias = if (progress >= 0.5f) {
                        // An enum cannot be blended, so the bias jumps to the target once progress
                        // passes the halfway point.
                        toViewState.vBias
                    } else {
                        fromViewState.vBias
                    }
                }

                // Применяем новое состояние к layout
                slabView.view.applyViewState()
            }
            
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                // Android also calls this after cancel(), so a cancelled animation toward height 0
                // still leaves the height at -1.
                override fun onAnimationEnd(animation: Animator) {
                    // Если целевая высота была 0, закрепляем height = -1 (MATCH_PARENT)
                    if (height != null && height == 0) {
                        viewState.height = -1
                    }
                }
            })
        }

        currentAnimator?.start()
    }

    /**
     * Works for both directions. For 0..16 at progress 0.25, the result is 0 + 16 × 0.25 = 4. For
     * 16 down to 0 at 0.25, the result is 16 − 16 × 0.25 = 12, clamped so it never drops below the
     * target.
     */
    internal fun interpolate(range: IntRange, progress: Float): Int {
        val from = range.first
        val to = range.last
        return if (from < to) {
            ((to - from) * progress + from).toInt()
        } else {
            (from - (from - to) * progress).toInt().coerceAtLeast(to)
        }
    }


    /**
     * Read from slabProvider on every access, not cached.
     */
    val slabView: ViewProvider<FrameLayout>
        get() = slabProvider.ui
}
