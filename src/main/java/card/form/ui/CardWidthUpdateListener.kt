/*
 * Resizes the owner's card number input on each frame to the animator's Int value; assigning
 * layoutParams triggers relayout, and the animator must produce Int values.
 */
package card.form.ui

import android.animation.ValueAnimator
import android.view.ViewGroup

class CardWidthUpdateListener(private val owner: CardForm) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams = (owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams as ViewGroup.LayoutParams).apply {
            width = animator.animatedValue as Int
        }
    }
}
