/*
 * When an expand animation ends, sets the card number input to the expanded width dimension. It
 * shows the scanner button and its spacer only if the owner reports a scanner and this animation
 * was not cancelled.
 */
package card.form.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.eldador.R

class ExpandAnimationListener(private val owner: CardForm) : Animator.AnimatorListener {
    /**
     * Set by onAnimationCancel and never cleared. A later onAnimationEnd, which Animator still
     * delivers after a cancel, then keeps the scanner hidden.
     */
    private var cancelled = false

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams = (owner.binding.paymentsdkPrebuiltCardNumberInput.layoutParams as ViewGroup.LayoutParams).apply {
            width = owner.binding.rootView.resources.getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width)
        }
        // The width is applied before this check, so a cancelled expand still ends at full width.
        if (owner.scannerAvailable && !cancelled) {
            owner.binding.paymentsdkPrebuiltCardScanner.visibility = View.VISIBLE
            owner.binding.paymentsdkPrebuiltCardNumberToScannerSpace.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
