/*
 * When a collapse animation ends, fixes the card number input at the collapsed width dimension and
 * switches it to MASKED; start, cancel and repeat do nothing.
 */
package card.form.ui

import android.animation.Animator
import android.view.ViewGroup
import com.eldador.R
import com.yandex.payment.sdk.ui.view.card.CardNumberInput

class CollapseAnimationListener(private val owner: CardForm) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    /**
     * Animator also calls onAnimationEnd after a cancel, so the collapsed width and masking apply
     * even when the animation is cut short.
     */
    override fun onAnimationEnd(animator: Animator) {
        owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams = (owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams as ViewGroup.LayoutParams).apply {
            width = owner.binding.rootView.resources.getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width)
        }
        owner.binding.paymentsdkPrebuiltCardNumberInput.state = CardNumberInput.a.MASKED
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
