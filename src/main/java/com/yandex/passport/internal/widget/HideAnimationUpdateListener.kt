/*
 * Copies each hide frame's value into the error view's translationY, then calls its
 * animationUpdateListener so dependent layout follows.
 */
package com.yandex.passport.internal.widget

import android.animation.ValueAnimator

class HideAnimationUpdateListener(private val errorView: ErrorView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newTranslation = animation.animatedValue as Float
        errorView.translationY = newTranslation
        errorView.animationUpdateListener()
    }
}
