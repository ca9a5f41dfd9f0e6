/*
 * Writes each animated Int into the card number input's width on the owner; reassigning
 * layoutParams requests a new layout, and non-Int animator values fail the cast.
 */
package card.form.ui

import android.animation.ValueAnimator
import android.view.ViewGroup

class CardWidthUpdateAltListener(private val owner: CardForm) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams = (owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams as ViewGroup.LayoutParams).apply {
            width = animator.animatedValue as Int
        }
    }
}
