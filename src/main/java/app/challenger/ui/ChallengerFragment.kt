/*
 * Shows the challenge input screen. onCreateView inflates its layout, collects six child views
 * into a ChallengerInputBinding, wires the close button, and subscribes three observers to the
 * activity-scoped ChallengerViewModel for challenge info, challenge status and input state. A
 * missing view aborts view creation with an exception naming that view's id. The view model is
 * resolved lazily on first use in onCreateView and is shared with other fragments of the same
 * activity that request ChallengerViewModel.
 */
package app.challenger.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.bradenix.coroutines.BaseFragment
import app.ui.binding.ChallengerInputBinding
import com.eldador.R
import com.yandex.payment.sdk.ui.view.ChallengerInputView

class ChallengerFragment : BaseFragment<ChallengerInputBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Read only through getViewModel, which resolves the lazy on its first call; that call needs
     * the fragment attached to an activity.
     */
    private val viewModelLazy = activityViewModels<ChallengerViewModel>()
    fun getViewModel(): ChallengerViewModel = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.paymentsdk_fragment_sbp_challenger, container, false)
        // Looks up each view of the layout and reports the first one that is missing
        var missingId = R.id.closeButton
        // Lookups run in a fixed order with missingId advanced before each; e.g. if closeButton
        // and descriptionTextView are found but headerLayout is not, the throw reports
        // R.id.headerLayout.
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.descriptionTextView
            val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
            if (descriptionTextView != null) {
                missingId = R.id.headerLayout
                val headerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.headerLayout)
                if (headerLayout != null) {
                    missingId = R.id.inputView
                    val inputView = ViewBindings.findChildViewById<ChallengerInputView>(view, R.id.inputView)
                    if (inputView != null) {
                        missingId = R.id.subtitleTextView
                        val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleTextView)
                        if (subtitleTextView != null) {
                            missingId = R.id.titleTextView
                            val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                            if (titleTextView != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                // The arguments are positional, so reordering them would bind
                                // views to the wrong fields of ChallengerInputBinding.
                                binding = ChallengerInputBinding(
                                    root, closeButton, descriptionTextView,
                                    headerLayout, inputView, subtitleTextView, titleTextView
                                )
                                // The listener receives this fragment, so a click acts on this
                                // screen's state.
                                closeButton.setOnClickListener(RetryClickListener(this))
                                // All three observers receive this fragment and are tied to
                                // viewLifecycleOwner, so they are removed when the view is
                                // destroyed and do not stack when it is recreated.
                                getViewModel().challengeInfo.observe(
                                    viewLifecycleOwner,
                                    ChallengeDescriptionObserver(this)
                                )
                                getViewModel().challengeStatus.observe(viewLifecycleOwner, SmsChallengeObserver(this))
                                getViewModel().inputState.observe(viewLifecycleOwner, InputStateObserver(this))
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the failed id, so the message names the
        // view, e.g. titleTextView, rather than a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
