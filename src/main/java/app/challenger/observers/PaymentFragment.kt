/*
 * Hosts a payment flow screen. In onCreate it builds a PaymentModel from the callbacks and polling
 * holders that the host supplies. In onViewCreated it reads a theme flag, observes the model's
 * result state and URI state, and binds the activity-scoped state view model. The host must assign
 * callbacks before onCreate runs: viewModel is created only there, and onViewCreated reads it
 * whenever callbacks is set.
 */
package app.challenger.observers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.AppHelpers
import app.bradenix.coroutines.BaseFragment
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.PaymentPollingHolder
import app.ui.binding.EmptyBinding
import app.ui.state.BaseStateViewModel
import com.eldador.R
import payment.model.PaymentError

class PaymentFragment : BaseFragment<EmptyBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Scoped to the activity, so every fragment of that activity requesting BaseStateViewModel
     * this way gets the same instance; it is resolved lazily when onViewCreated reads value.
     */
    val viewModelDelegate = activityViewModels<BaseStateViewModel>()
    /**
     * Assigned only in onCreate and only when callbacks is non-null at that moment.
     * ViewModelProvider keyed on this fragment returns the stored instance after recreation, so
     * the factory runs only when none exists yet.
     */
    lateinit var viewModel: PaymentModel

    // Supplied by the host; onCreate and onViewCreated do nothing while it is null
    @JvmField
    var callbacks: PaymentFragmentCallbacks? = null
    /**
     * Stays false until onViewCreated reads the theme attribute, and also when the theme leaves it
     * undefined.
     */
    @JvmField
    var footerOnSelectOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbacks?.let {
            viewModel = ViewModelProvider(
                this,
                PaymentModelFactory(
                    paymentCallbacksHolder = it.getCallbacksHolder(),
                    paymentPollingHolder = it.getPollingHolder(),
                )
            )[PaymentModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callbacks ?: return

        footerOnSelectOnly = AppHelpers.getBooleanFromTheme(
            requireActivity().theme,
            R.attr.paymentsdk_showFooterOnSelectOnly,
            false
        )

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not pile up when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, ResultStateObserver(this))
        viewModel.uriState.observe(viewLifecycleOwner, UriStateObserver(this))

        binding.bindStateViewModel(viewModelDelegate.value)
    }

    /**
     * Passes the host's two holders into PaymentModel's constructor; a request for any other class
     * fails with IllegalStateException.
     */
    class PaymentModelFactory(
        val paymentCallbacksHolder: PaymentCallbacksHolder,
        val paymentPollingHolder: PaymentPollingHolder
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass == PaymentModel::class.java) {
                PaymentModel(paymentCallbacksHolder, paymentPollingHolder)
            } else {
                throw IllegalStateException("Unknown view model")
            } as T
    }

    /**
     * Implemented by the host; the two holder getters are what onCreate uses to build the model.
     */
    interface PaymentFragmentCallbacks {
        fun showMessage(message: String)
        fun onPaymentMethod(result: PaymentError)
        fun onBack()
        fun setLoading(isLoading: Boolean)
        fun getCallbacksHolder(): PaymentCallbacksHolder
        fun onStatusChanged(status: Int)
        fun getPollingHolder(): PaymentPollingHolder
    }
}
